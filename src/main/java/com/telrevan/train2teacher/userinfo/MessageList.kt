/*
 * Shows the signed-in user's messages in a list loaded from the server by UserInfo.phone. onCreate
 * sets the layout and calls initToolbar, which sets the title and runs initViews; initViews wires
 * up the adapter and click handling, then starts the first load. One dataList instance is shared
 * with the adapter, so each load, delete and read change edits it in place and then notifies the
 * adapter. Tapping a row marks it read and opens its content in WebViewActivity; a long press,
 * caught in the adapter, calls back into delMessage.
 */
package com.telrevan.train2teacher.userinfo

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.base.WebViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.Message
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MessageList: BaseRecyclerViewActivity() {

    var binding: BaseRecyclerviewBinding? = null
    var adapter: MessageListAdapter? = null
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    var dataList = arrayListOf<Message>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        adapter = MessageListAdapter(dataList)
        binding = BaseRecyclerviewBinding.bind(rootView)
        // Hands pageStatus to the layout binding so the status values set later reach the layout.
        binding?.status = pageStatus
        mRecyclerView.adapter = adapter
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))
        mRecyclerView.addOnItemTouchListener(object : RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {
                val bundle = Bundle()
                // Starts the read-status request and moves on at once, without waiting for its
                // result.
                changeReadStatus(position)
                bundle.putString("title", dataList[position].us_title)
                // The URL is API_HOST plus the content path with the message id and phone, e.g. id
                // 7 gives showMessageContent?id=7&phone_number= followed by the phone.
                bundle.putString("url", ApiRetrofit.API_HOST + "Home/Api/showMessageContent?id=${dataList[position].id}&phone_number=${UserInfo.phone}")
                moveToNextPage(WebViewActivity::class.java, bundle)
            }

        })
        // The loading state stays until one of refresh's callbacks replaces it.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    /**
     * Reached from a long press in MessageListAdapter; nothing happens unless the positive button
     * of the confirmation dialog is chosen.
     */
    fun delMessage(position: Int) {
        DialogHelp.getDialog(mContext)
                .setMessage("是否删除这条消息")
                .setPositiveButton("删除"){_,_->
                    ApiRetrofit.getInstance()
                            .delMessage(UserInfo.phone, dataList[position].id.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({

                            },{it.printStackTrace()})
                    // the item is removed locally without waiting for the server result
                    dataList.removeAt(position)
                    adapter?.notifyItemRemoved(position)

                }
                .setNegativeButton("取消", null).show()
    }

    /**
     * bindToLifecycle ties the subscription to this activity, so results are not delivered after
     * its lifecycle ends.
     */
    override fun refresh() {
        ApiRetrofit.getInstance().getMessageList(UserInfo.phone)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Status 1 means success and then data must be non-null; zero messages gives
                    // the empty state and one or more gives the list.
                    if (it.status == 1) {
                        dataList.clear()
                        dataList.addAll(it.data!!)
                        adapter?.notifyDataSetChanged()
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        // Any other status shows the generic error state with the server's msg as
                        // its text.
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding?.errorText = it.msg
                    }
                    hideLoadingStatus()

                },{
                    hideLoadingStatus()
                    // Refused connections, unknown hosts and timeouts count as network errors;
                    // every other failure shows the server error state.
                    if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException)
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    else
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    it.printStackTrace()
                })
    }

    fun changeReadStatus(position: Int) {
        // Messages with us_status 1 are already read, so no request is sent.
        if (dataList[position].us_status == 1)
            return
        ApiRetrofit.getInstance().changeMessageStatus(dataList[position].id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        // The row changes only after the server confirms, and only that row is
                        // redrawn.
                        dataList[position].us_status = 1
                        adapter?.notifyItemChanged(position)
                    } else {
                        ToastUtil.showToast(it.msg + "")
                    }
                },{
                    it.printStackTrace()
                })
    }

    /**
     * Goes back to the loading state before loading again, as initViews does on first load.
     */
    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    /**
     * initViews is only called from here, so it runs once, after setContentView in onCreate.
     */
    override fun initToolbar() {
        setTitle("我的消息")
        initViews()
    }
}
