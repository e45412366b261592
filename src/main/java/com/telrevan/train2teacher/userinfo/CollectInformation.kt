/*
 * Shows the signed-in user's collected information in a list and lets rows be removed.
 * onActivityCreated calls initToolbar, which hides the toolbar and then calls initViews; initViews
 * wires the adapter and starts the first load. refresh fetches the list for UserInfo.phone and
 * sets pageStatus to a loading, content, empty or error state. deleteCollect sends a request for
 * one item and, on success, removes the matching row. dataList is the same list object the adapter
 * reads, so every change is made in place and then signalled to the adapter.
 */
package com.telrevan.train2teacher.userinfo

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewFragment
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.CollectInformationItem
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.information.InformationListAdapter
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.RatioFrameLayout
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CollectInformation : BaseRecyclerViewFragment() {

    /**
     * Stays null until initViews binds it to rootView, hence the safe calls below.
     */
    var binding: BaseRecyclerviewBinding? = null
    /**
     * The adapter holds this exact list, so code must clear and refill it rather than assign a new
     * list.
     */
    var dataList: ArrayList<CollectInformationItem> = ArrayList()
    var adapter = InformationListAdapter(dataList)
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater?.inflate(R.layout.base_recyclerview, null)!!
    }

    /**
     * initToolbar, and through it initViews, needs the fragment's view, so it runs here and not in
     * the constructor.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseRecyclerviewBinding.bind(rootView)
        // The layout observes pageStatus through the binding, so each pageStatus.set below
        // switches what the page shows.
        binding?.status = pageStatus
        adapter.hasBanner = false
        adapter.showDelete = true
        mRecyclerView.adapter = adapter
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))
        // The loading state is set before the first request, so the page never shows stale or
        // empty content first.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun refresh() {
        // The request runs on the io scheduler and its results arrive on the main thread. It is
        // bound to mContext's lifecycle, so it is dropped when that lifecycle ends.
        ApiRetrofit.getInstance().loadCollectInformationList(UserInfo.phone).bindToLifecycle(mContext).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A status of 1 counts as success, and the rows are replaced in place.
                    if (it.status == 1) {
                        dataList.clear()
                        dataList.addAll(it.data!!)
                        adapter.notifyDataSetChanged()
                        // For example, a reply with zero items shows the empty state, and one with
                        // three items shows the list.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        // Any other status shows the server's msg as the error text.
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding?.setErrorText(it.msg)
                    }
                    hideLoadingStatus()
                }, {
                    // Connection, DNS and timeout failures count as network errors. Any other
                    // throwable counts as a server error.
                    hideLoadingStatus()
                    if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException) {
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }

                })
    }

    /**
     * On status 1 the row is removed and a toast is shown. Any other status changes nothing and
     * shows no message.
     */
    fun deleteCollect(id: Int, type: Int, position: Int) {
        ApiRetrofit.getInstance().doCollected(UserInfo.phone, id, type, 0).bindToLifecycle(mContext).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        // The list must shrink before notifyItemRemoved. The row is found again by
                        // its id and type, since the list may have shifted while the request ran.
                        val index = dataList.indexOfFirst { item -> item.getItemId() == id && item.getType() == type }
                        if (index >= 0) {
                            dataList.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                        ToastUtil.showToast("删除成功")
                        if (dataList.isEmpty())
                            pageStatus.set(PAGE_STATUS_DATA_EMPTY)
                    }
                }, {
                    ToastUtil.showToast("删除失败")
                    it.printStackTrace()
                })
    }

    /**
     * Resets to the loading state before fetching again, like the first load.
     */
    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun initToolbar() {
        view.findViewById<RatioFrameLayout>(R.id.toolbar).visibility = View.GONE
        initViews()
    }
}
