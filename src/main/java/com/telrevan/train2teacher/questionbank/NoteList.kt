/*
 * Fragment that loads notes for the user's class type and a note kind passed in its arguments, and
 * shows them grouped in an ExpandableListView. Tapping a child opens its URL in WebViewActivity.
 * onActivityCreated reads the "kind" argument, hides the toolbar, then runs initViews. initViews
 * binds the layout, attaches the adapter and starts the first load. refresh swaps the contents of
 * dataList in place and maps the reply or the error to a pageStatus value, and reload enters the
 * same load after setting the loading state.
 */
package com.telrevan.train2teacher.questionbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseExpandableListViewFragment
import com.telrevan.train2teacher.base.WebViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.NotesGroup
import com.telrevan.train2teacher.databinding.BaseExpandableListviewBinding
import com.telrevan.train2teacher.widgets.RatioFrameLayout
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NoteList : BaseExpandableListViewFragment() {

    /**
     * Nullable, so the safe calls below do nothing if initViews has not yet bound the layout.
     */
    var binding: BaseExpandableListviewBinding? = null
    var noteKind = 0//笔记种类
    var dataList: ArrayList<NotesGroup> = arrayListOf()
    /**
     * The adapter shares this list object, so refresh must change it in place rather than replace
     * it.
     */
    var adapter: NoteListAdapter = NoteListAdapter(dataList)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root view gets no layout params from the container.
        return inflater!!.inflate(R.layout.base_expandable_listview, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing "kind" entry gives 0. The value is sent as a string with every load.
        noteKind = arguments.getInt("kind", 0)
        initToolbar()
        initViews()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseExpandableListviewBinding.bind(rootView)
        binding?.status = pageStatus
        mExpandableListView.setAdapter(adapter)
        mExpandableListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                val bundle = Bundle()
                // Child URLs are relative. HOST, not API_HOST, is put in front of the url of the
                // child at childPosition within the group's w_title list; for example, HOST +
                // "a/b.html". Returning true marks the click as handled.
                bundle.putString("url", ApiRetrofit.HOST + dataList[groupPosition].w_title!![childPosition].url)
                bundle.putString("title", "笔记串讲")
                bundle.putBoolean("showInfor", true)
                moveToNextPage(WebViewActivity::class.java, bundle)
                return true
            }
        })
        // Same steps as reload, used for the first load.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun refresh() {
        // Sends class type and note kind as strings. The subscription follows the host activity's
        // lifecycle, not the fragment's.
        ApiRetrofit.getInstance().loadNotes(UserInfo.classType.toString(), noteKind.toString())
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // Status 1 is success. Any other status shows the server's msg; the safe call
                    // skips it if the layout is not bound.
                    if (it.status == 1) {
                        dataList.clear()
                        dataList.addAll(it.data!!)
                        adapter.notifyDataSetChanged()
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding?.errorText = it.msg
                    }
                    hideLoadingStatus()
                }, {
                    hideLoadingStatus()
                    // Connection, unknown-host and timeout exceptions map to the network error
                    // state. Any other throwable maps to the server error state.
                    when (it) {
                        is ConnectException, is UnknownHostException, is SocketTimeoutException -> {
                            pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                        }
                        else -> {
                            pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                        }
                    }
                })
    }

    override fun initToolbar() {
        // view is the fragment's root, which exists by onActivityCreated. This hides the toolbar
        // inside that root.
        view.findViewById<RatioFrameLayout>(R.id.toolbar).visibility = View.GONE
    }

}
