/*
 * Activity that loads a list of exam techniques from the API and shows them in a vertical
 * RecyclerView with dividers. Tapping a row opens WebViewActivity for that item's s_id. onCreate
 * sets the layout and calls initToolbar, which sets the title and then runs initViews, so the view
 * setup happens from the toolbar step. initViews binds the layout, attaches the adapter and calls
 * reload, which marks the page as loading and calls refresh. refresh replaces the list in place
 * and moves pageStatus to a shown, empty or error state.
 */
package com.telrevan.train2teacher.questionbank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.base.WebViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.bean.ExamTechnique
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.utils.DividerItemDecoration
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExamTechniqueList : BaseRecyclerViewActivity() {

    lateinit var binding: BaseRecyclerviewBinding
    /**
     * The adapter holds this same list object, so refresh has to change it with clear and addAll.
     * Reassigning the list would leave the adapter showing the old one.
     */
    var dataList: ArrayList<ExamTechnique> = arrayListOf()
    var adapter: ExamTechniqueAdapter = ExamTechniqueAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseRecyclerviewBinding.bind(rootView)
        // Gives the layout the same pageStatus object that reload and refresh set later.
        binding.status = pageStatus

        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = adapter
        mRecyclerView.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL))
        mRecyclerView.addOnItemTouchListener(object : RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {
                val bundle = Bundle()
                // The URL is API_HOST followed by the showTechnique path and the tapped item's
                // s_id. For example, an s_id of 7 gives API_HOST + "Home/Api/showTechnique?id=7".
                bundle.putString("url", ApiRetrofit.API_HOST + "Home/Api/showTechnique?id=" + dataList[position].s_id)
                bundle.putBoolean("showInfor", true)
                moveToNextPage(WebViewActivity::class.java, bundle)
            }

        })

        reload()
    }

    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun refresh() {

        // Fetch on an io thread and deliver on the main thread. Callbacks stop when the activity's
        // lifecycle ends.
        ApiRetrofit.getInstance().loadExamTechniqueList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindToLifecycle(mContext)
                .subscribe({
                    // A status of 1 counts as success. Any other status puts the page in the
                    // other-error state and shows the server's msg as the error text.
                    if (it.status == 1) {
                        dataList.clear()
                        dataList.addAll(it.data!!)
                        adapter.notifyDataSetChanged()
                        // An empty result gets its own empty state rather than an empty list.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding.errorText = it.msg
                    }
                    hideLoadingStatus()
                }, {
                    hideLoadingStatus()
                    // Connection refused, unknown host and socket timeouts count as network
                    // errors. Every other throwable, including failures in the success handler, is
                    // shown as a server error.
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
        // initViews runs from here, so it follows setContentView in onCreate.
        setTitle("考试技巧")
        initViews()
    }
}
