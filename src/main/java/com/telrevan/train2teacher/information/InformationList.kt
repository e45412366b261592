/*
 * Shows a list of information items loaded from the network. The list type comes as an int extra
 * in the launching intent. The call order is onCreate, then initToolbar, which reads the type and
 * sets the title, then initViews, which sets up the RecyclerView and starts the first refresh.
 * refresh fills the shared dataList in place, tells the adapter about the change, and drives the
 * bound pageStatus to a shown, empty or error state.
 */
package com.telrevan.train2teacher.information

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.bean.HttpResult
import com.telrevan.train2teacher.data.bean.InformationItem
import com.telrevan.train2teacher.data.bean.InformationRealTime
import com.telrevan.train2teacher.data.bean.InformationRecruitGeneral
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Description: 各种信息的列表
 */
class InformationList : BaseRecyclerViewActivity() {
    /**
     * Stays null until initViews binds rootView, so the errorText writes use safe calls.
     */
    var binding: BaseRecyclerviewBinding? = null
    val TYPE_REAL_INFORMATION = 1//实时资讯
    val TYPE_EXAM_GUIDE = 2//考试指南
    val TYPE_EXAM_CALENDAR = 3//考试日历
    val TYPE_RECRUIT_GENERAL = 4//招生简章
    /**
     * If the intent lacks this extra, initToolbar falls back to TYPE_REAL_INFORMATION.
     */
    val INTENT_KEY_TYPE = "INTENT_TYPE"//传入的列表类型Key

    /**
     * refresh clears and refills this list instead of replacing it.
     */
    var dataList: ArrayList<InformationItem> = arrayListOf()
    var adapter = InformationListAdapter(dataList)
    /**
     * initToolbar overwrites this value from the intent before any refresh runs.
     */
    var dataType = TYPE_RECRUIT_GENERAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        // Must come after setContentView, because initToolbar goes on to call initViews, which
        // binds rootView and sends the first request.
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseRecyclerviewBinding.bind(rootView)
        // Binding the observable status lets the layout switch views whenever pageStatus.set is
        // called.
        binding?.status = pageStatus
        //不显示 banner
        adapter.hasBanner = false
        mRecyclerView.adapter = adapter

        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))

        // Sets the shown state first, so the list area is visible while the first request is in
        // flight.
        pageStatus.set(PAGE_STATUS_SHOW)
        refresh()
    }

    override fun reload() {
        // Switches to the loading state before fetching again.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun refresh() {
        if (dataType == TYPE_RECRUIT_GENERAL) {
            //招生简章 请求 网络
            ApiRetrofit.getInstance().loadRecruitGeneral()
                    .bindToLifecycle(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: HttpResult<List<InformationRecruitGeneral>> ->
                        if (t.status == 1) {
                            // Status 1 means success: the list is replaced, so 3 items give
                            // PAGE_STATUS_SHOW and 0 items give PAGE_STATUS_DATA_EMPTY.
                            dataList.clear()
                            dataList.addAll(t.data!!)
                            adapter.notifyDataSetChanged()
                            pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                        } else {
                            // For any other status, the server's msg is shown as the error text.
                            pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                            binding?.errorText = t.msg
                        }
                        // Runs after both the success and the error-status branch.
                        hideLoadingStatus()
                    }, {
                        hideLoadingStatus()
                        // Connection, DNS and timeout failures count as network errors; every
                        // other throwable counts as a server error.
                        if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException) {
                            pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                        } else {
                            pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                        }
                    })
        } else if (dataType == TYPE_REAL_INFORMATION) {
            //实时资讯 请求 网络
            ApiRetrofit.getInstance().loadRealtime()
                    .bindToLifecycle(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: HttpResult<List<InformationRealTime>> ->
                        if (t.status == 1) {
                            // Same handling as the recruit branch, but for the real-time list.
                            dataList.clear()
                            dataList.addAll(t.data!!)
                            adapter.notifyDataSetChanged()
                            pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                        } else {
                            pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                            binding?.errorText = t.msg
                        }
                        hideLoadingStatus()
                    }, {
                        hideLoadingStatus()
                        if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException) {
                            pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                        } else {
                            pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                        }
                    })
        }
    }

    override fun initToolbar() {
        // Read here rather than in onCreate, so the type is set before initViews triggers refresh.
        dataType = intent.getIntExtra(INTENT_KEY_TYPE, TYPE_REAL_INFORMATION)
        setTitle(when (dataType) {
            TYPE_REAL_INFORMATION -> "实时资讯"
            TYPE_EXAM_GUIDE -> "考试指南"
            TYPE_EXAM_CALENDAR -> "考试日历"
            TYPE_RECRUIT_GENERAL -> "招生简章"
            else -> "你猜标题是啥"
        })
        // The only place initViews is called in this class, so the first load happens here.
        initViews()
    }
}
