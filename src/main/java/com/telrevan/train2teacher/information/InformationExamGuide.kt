/*
 * Shows the exam guide as an expandable list, with guide kinds as groups and individual guide
 * entries as children. Tapping an entry opens InformationDetails. onCreate sets the layout and
 * calls initToolbar, which sets the title and calls initViews to bind the page, attach the adapter
 * and start the first load. refresh clears and refills dataList in place, and that same list is
 * the one the adapter holds. pageStatus then moves between loading, content, empty and error
 * states, and reload sets loading again before refreshing.
 */
package com.telrevan.train2teacher.information

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseExpandableListViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.bean.ExamGuideKind
import com.telrevan.train2teacher.databinding.BaseExpandableListviewBinding
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 考试指南
 */
class InformationExamGuide : BaseExpandableListViewActivity() {
    var binding: BaseExpandableListviewBinding? = null
    var dataList = arrayListOf<ExamGuideKind>()
    /**
     * The adapter gets this same list object, so the in-place changes in refresh are what it
     * displays. Assigning a new list to dataList would leave the adapter showing the old one.
     */
    var adapter = ExamGuideAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_expandable_listview)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()

        binding = BaseExpandableListviewBinding.bind(rootView)
        binding?.status = pageStatus

        mExpandableListView.setAdapter(adapter)
        mExpandableListView.setOnChildClickListener(object :ExpandableListView.OnChildClickListener{
            override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                val bundle = Bundle()
                // The positions index dataList directly. The entry's tg_id and text go into the
                // bundle as id and title, and type is passed as 2.
                val kindDetail = dataList.get(groupPosition).g_title!![childPosition]
                bundle.putInt("id", kindDetail.tg_id)
                bundle.putString("title", kindDetail.g_title)
                bundle.putInt("type", 2)
                moveToNextPage(InformationDetails::class.java, bundle)
                // Returning true marks the click as handled.
                return true
            }
        })

        // Loading is shown before the request, so the page stays in that state until success or
        // failure replaces it.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }


    override//数据刷新
    fun refresh() {
        ApiRetrofit.getInstance().loadExamGuide()
                .bindToLifecycle(mContext).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { examGuideHttpResult ->
                    if (examGuideHttpResult.status == 1) {
                        dataList.clear()
                        dataList.addAll(examGuideHttpResult.data!!)
                        adapter.notifyDataSetChanged()
                        // A successful but empty result gives the empty state instead of a blank
                        // list.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        // For a non-success status, the server message becomes the error text
                        // shown with the other-error state.
                        binding?.errorText = examGuideHttpResult.msg
                    }
                    // hideLoadingStatus runs on the success path and on the failure path alike.
                    hideLoadingStatus()
                }, Action1 { throwable ->
                    hideLoadingStatus()
                    // Connect, unknown-host and timeout failures map to the network error state.
                    // Any other throwable counts as a server error.
                    if (throwable is ConnectException || throwable is UnknownHostException || throwable is SocketTimeoutException) {//网络连接类异常
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }
                    throwable.printStackTrace()
                }
                )
    }

    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun initToolbar() {
        setTitle("考试指南")
        initViews()
    }


}
