/*
 * Lists saved exam records from the local database, newest first, and opens ExamPage for the
 * tapped record. onCreate sets the layout and calls initToolbar, which sets the title and then
 * calls initViews. initViews wires the adapter, layout manager, divider and tap handler, sets the
 * loading status and calls refresh. refresh reads every ExamTag row on the IO scheduler, refills
 * dataList on the main thread and sets pageStatus from the result. reload is the retry path: it
 * sets the status back to loading before it calls refresh again.
 */
package com.telrevan.train2teacher.userinfo

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.data.bean.ExamTag
import com.telrevan.train2teacher.data.dao.ExamTagDao
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.questionbank.ExamPage
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExamLogList : BaseRecyclerViewActivity() {
    var binding: BaseRecyclerviewBinding? = null
    var dataList: ArrayList<ExamTag> = arrayListOf()
    /**
     * The adapter is built once around dataList, so refresh updates that list's contents and never
     * assigns a new list.
     */
    var adapter = ExamLogAdapter(dataList)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        // initViews runs from inside initToolbar. Calling initViews again would add a second
        // divider and a second tap listener.
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseRecyclerviewBinding.bind(rootView)
        binding?.status = pageStatus
        mRecyclerView.adapter = adapter
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))
        mRecyclerView.addOnItemTouchListener(object : RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {
                val bundle = Bundle()
                // Extras are read by ExamPage. Mock exam records always get a fixed title, and they
                // get either a "timeCount" (when time > 0) or "showAll", never both.
                bundle.putInt("examId", dataList[position].id.toInt())
                bundle.putString("title", if (dataList[position].type == ExamTag.EXAM_TYPE_SIMULATION_EXAM) "模拟考试" else dataList[position].title)
                if (dataList[position].type == ExamTag.EXAM_TYPE_SIMULATION_EXAM) {
                    if (dataList[position].time > 0) bundle.putInt("timeCount", dataList[position].time)
                    else bundle.putBoolean("showAll", true)
                }
                moveToNextPage(ExamPage::class.java, bundle)
            }
        })
        // The loading status is set before the first query starts, so the page shows loading until
        // a callback changes it.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun refresh() {
        val app = applicationContext as App
        // defer runs the database query on subscription, so subscribeOn(io) moves the query off
        // the calling thread and a failed query reaches the error handler.
        Observable.defer { Observable.just(app.daoSession.examTagDao.queryBuilder().orderDesc(ExamTagDao.Properties.Id).build().list()) }.bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing and refilling the same list, then calling notifyDataSetChanged, is
                    // how the adapter gets the new rows.
                    dataList.clear()
                    dataList.addAll(it)
                    adapter.notifyDataSetChanged()
                    // An empty table gives PAGE_STATUS_DATA_EMPTY. For example, zero rows show the
                    // empty state and three rows show the list.
                    pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    hideLoadingStatus()
                }, {
                    hideLoadingStatus()
                    // A failed query also shows the empty state, so an error looks the same as
                    // having no records.
                    pageStatus.set(PAGE_STATUS_DATA_EMPTY)
                })
    }

    override fun reload() {
        // refresh never sets the loading status itself, so reload does it first.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun initToolbar() {
        setTitle("做题记录")
        initViews()
    }


}
