/*
 * Shows a list of exams from the server, either daily practice sets or past papers depending on
 * the "type" argument, and turns a tapped item into a locally stored exam before opening ExamPage.
 * refresh picks the list request from listType and refills dataList, which the adapter reads by
 * reference. On a tap, the click listener looks for an ExamTag row with the same type, tab and
 * title: if none exists it downloads the questions, otherwise it asks whether to resume or
 * restart. Each load method inserts one ExamTag plus its questions, then passes the generated id
 * and the title to ExamPage. The wait dialog is shown on tap and each branch of the flow dismisses
 * it.
 */
package com.telrevan.train2teacher.questionbank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewFragment
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.DailyPractice
import com.telrevan.train2teacher.data.bean.ExamListItem
import com.telrevan.train2teacher.data.bean.ExamTag
import com.telrevan.train2teacher.data.bean.HttpResult
import com.telrevan.train2teacher.data.bean.OldExam
import com.telrevan.train2teacher.data.dao.ExamQuestionDao
import com.telrevan.train2teacher.data.dao.ExamTagDao
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.DividerItemDecoration
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.RatioFrameLayout
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExamList : BaseRecyclerViewFragment() {

    /**
     * Set in initViews; refresh writes errorText through it when the server reports a failure.
     */
    var binding : BaseRecyclerviewBinding ? =null
    /**
     * Read from the "type" argument and compared against the two constants below; with any other
     * value refresh sends no request.
     */
    var listType = 0
    /**
     * Read from the "kind" argument, sent with the server requests and stored in the ExamTag Tab
     * column, so the same title under another tab counts as a separate record.
     */
    var tabKind = 0
    /**
     * These values must match what the caller puts under "type".
     */
    val TYPE_DAILY_PRACTICE = 1//每日一练
    val TYPE_OLD_EXAM = 2//往期试题

    /**
     * Shared by reference with the adapter; refresh edits it in place, so assigning a new list
     * here would leave the adapter showing the old one.
     */
    var dataList: ArrayList<ExamListItem> = arrayListOf()
    /**
     * Built when the fragment is constructed, before any data has arrived, so it starts with an
     * empty list.
     */
    var adapter = ExamListAdapter(dataList)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.base_recyclerview, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment must be created with an arguments Bundle; a missing key falls back to 0.
        listType = arguments.getInt("type", 0)
        tabKind = arguments.getInt("kind", 0)
        initToolbar()
        initViews()
    }

    override fun initViews() {
        super.initViews()
        // status receives the same pageStatus object that refresh and reload later change with
        // set.
        binding=BaseRecyclerviewBinding.bind(rootView)
        binding?.status = pageStatus
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = adapter
        mRecyclerView.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL))
        mRecyclerView.addOnItemTouchListener(object : RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {

                waitDialog.setMessage("正在获取试题...")
                waitDialog.show()
                // Progress is matched by type, tab and item title. Two items with the same title
                // under one type and tab therefore share a record.
                val verifyResult = (mContext.applicationContext as App).daoSession.examTagDao.queryBuilder()
                        .where(ExamTagDao.Properties.Type.eq(listType),
                                ExamTagDao.Properties.Tab.eq(tabKind),
                                ExamTagDao.Properties.Title.eq(dataList[position].getItemTitle())
                        )
                        .list()

                // No earlier record, so a fresh copy is downloaded; the wait dialog stays up until
                // the load method finishes.
                if (verifyResult.isEmpty()) {
                    if (listType == TYPE_DAILY_PRACTICE) {
                        loadDailyPractice(position)
                    } else {
                        loadOldExam(position)
                    }
                } else {
                    // The dialog cannot be cancelled, so one of three buttons must be pressed.
                    // "Restart" deletes the tag's questions by ExamTagId first and then the tag,
                    // so no question keeps a deleted tag id.
                    DialogHelp.getDialog(mContext).setTitle("提示").setMessage("您已经做过这套题,是否继续上次的进度")
                            .setPositiveButton("继续上次") { _, _ ->
                                val bundle = Bundle()
                                // Only the first match is used. The Long row id is narrowed to Int
                                // for the bundle.
                                bundle.putInt("examId", verifyResult.first().id.toInt())
                                bundle.putString("title", verifyResult.first().title)
                                moveToNextPage(ExamPage::class.java, bundle)
                                waitDialog.dismiss()
                            }
                            .setNegativeButton("重新开始") { _, _ ->
                                val data = verifyResult.first()
                                //删除数据库
                                (mContext.applicationContext as App).daoSession
                                        .examQuestionDao.queryBuilder().where(ExamQuestionDao.Properties.ExamTagId.eq(data.id))
                                        .buildDelete().executeDeleteWithoutDetachingEntities()
                                (mContext.applicationContext as App).daoSession.examTagDao.delete(data)
                                //重新试图加载试题
                                if (listType == TYPE_DAILY_PRACTICE) {
                                    // Restarting a daily practice uses a request keyed by class
                                    // type and tab rather than by the tapped item's id.
                                    loadOtherDailyPractice(position)
                                } else {
                                    loadOldExam(position)
                                }
                            }.setCancelable(false).setNeutralButton("取消") { _, _ ->
                                waitDialog.dismiss()
                            }.show()
                }

            }
        })
        // The first load shows the loading state itself; reload does the same before calling
        // refresh.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    fun loadOldExam(position: Int) {

        // Requests the paper's questions by class type, tab and item id. Work runs on the IO
        // scheduler, and results arrive on the main thread, so the database writes and UI updates
        // below run there.
        ApiRetrofit.getInstance().loadOldExamDetail(UserInfo.classType, tabKind, dataList[position].getItemId())
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only status 1 counts as success; any other status shows the server message,
                    // and nothing is written to the database.
                    if (it.status == 1) {
                        // A null id lets the DAO assign one; insert returns that row id, which
                        // then becomes each question's examTagId.
                        val examTag = ExamTag(null, dataList[position].getItemTitle(), listType, tabKind)
                        val examTagId = (mContext.applicationContext as App).daoSession.examTagDao.insert(examTag)
                        val examQuestionDao = (mContext.applicationContext as App).daoSession.examQuestionDao
                        // If data is null the tag is still saved and ExamPage still opens, with no
                        // questions linked.
                        it.data?.forEach {
                            it.examTagId = examTagId
                            examQuestionDao.insert(it)
                        }
                        val bundle = Bundle()
                        bundle.putInt("examId", examTagId.toInt())
                        bundle.putString("title", examTag.title)
                        moveToNextPage(ExamPage::class.java, bundle)
                    } else ToastUtil.showToast(it.msg)
                    waitDialog.dismiss()
                }, {
                    it.printStackTrace()
                    // Timeouts and connection failures get their own messages; any other error
                    // shows its text in the dialog.
                    val dialog = DialogHelp.getDialog(mContext).setTitle("获取试题出错")
                    when (it) {
                        is SocketTimeoutException -> dialog.setMessage("网络请求超时，请稍后重试")
                        is ConnectException, is UnknownHostException -> dialog.setMessage("无法连接到网络，请检查网络后重试")
                        else -> {
                            it.printStackTrace()
                            dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n$it")
                        }
                    }
                    // Retry re-runs the same request for the same list position.
                    dialog.setCancelable(false).setPositiveButton("重新加载") { _, _ ->
                        loadOldExam(position)
                    }.setNegativeButton("取消", null).show()
                    waitDialog.dismiss()
                })
    }

    /**
     * Same flow as loadOldExam, but the request is keyed only by the item's id.
     */
    fun loadDailyPractice(position: Int) {
        ApiRetrofit.getInstance().loadDailyPracticeExam(dataList[position].getItemId())
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        // The tag takes the type, tab and title used by the resume check, so the
                        // next tap on this item finds it.
                        val examTag = ExamTag(null, dataList[position].getItemTitle(), listType, tabKind)
                        val examTagId = (mContext.applicationContext as App).daoSession.examTagDao.insert(examTag)
                        val examQuestionDao = (mContext.applicationContext as App).daoSession.examQuestionDao
                        it.data?.forEach {
                            it.examTagId = examTagId
                            examQuestionDao.insert(it)
                        }

                        val bundle = Bundle()
                        bundle.putInt("examId", examTagId.toInt())
                        bundle.putString("title", examTag.title)
                        moveToNextPage(ExamPage::class.java, bundle)
                    } else ToastUtil.showToast(it.msg)
                    waitDialog.dismiss()
                }, {
                    it.printStackTrace()
                    val dialog = DialogHelp.getDialog(mContext).setTitle("获取试题出错")
                    when (it) {
                        is SocketTimeoutException -> dialog.setMessage("网络请求超时，请稍后重试")
                        is ConnectException, is UnknownHostException -> dialog.setMessage("无法连接到网络，请检查网络后重试")
                        else -> {
                            it.printStackTrace()
                            dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n$it")
                        }
                    }
                    dialog.setCancelable(false).setPositiveButton("重新加载") { _, _ ->
                        loadDailyPractice(position)
                    }.setNegativeButton("取消", null).show()
                    waitDialog.dismiss()
                })
    }

    /**
     * Used only from the restart branch, after the old record has been deleted.
     */
    fun loadOtherDailyPractice(position: Int) {
        //获取其他一套每日一练
        ApiRetrofit.getInstance().loadDailyPracticeExam(UserInfo.classType, tabKind)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        // The title comes from the tapped item even though the request does not
                        // name it, so later resume checks for that item find this new set.
                        val examTag = ExamTag(null, dataList[position].getItemTitle(), listType, tabKind)
                        val examTagId = (mContext.applicationContext as App).daoSession.examTagDao.insert(examTag)
                        val examQuestionDao = (mContext.applicationContext as App).daoSession.examQuestionDao
                        it.data?.forEach {
                            it.examTagId = examTagId
                            examQuestionDao.insert(it)
                        }
                        val bundle = Bundle()
                        bundle.putInt("examId", examTagId.toInt())
                        bundle.putString("title", examTag.title)
                        moveToNextPage(ExamPage::class.java, bundle)
                    } else ToastUtil.showToast(it.msg)
                    waitDialog.dismiss()
                }, {
                    it.printStackTrace()
                    val dialog = DialogHelp.getDialog(mContext).setTitle("获取试题出错")
                    when (it) {
                        is SocketTimeoutException -> dialog.setMessage("网络请求超时，请稍后重试")
                        is ConnectException, is UnknownHostException -> dialog.setMessage("无法连接到网络，请检查网络后重试")
                        else -> {
                            it.printStackTrace()
                            dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n$it")
                        }
                    }
                    dialog.setCancelable(false).setPositiveButton("重新加载") { _, _ ->
                        loadOtherDailyPractice(position)
                    }.setNegativeButton("取消", null).show()
                    waitDialog.dismiss()
                })
    }

    /**
     * Chooses the list request from listType. Class type and tab are sent as strings here, while
     * the detail requests take them unconverted.
     */
    override fun refresh() {
        if (listType == TYPE_DAILY_PRACTICE) {
            ApiRetrofit.getInstance().loadDailyPractice(UserInfo.classType.toString(), tabKind.toString())
                    .bindToLifecycle(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ httpResult: HttpResult<List<DailyPractice>> ->
                        if (httpResult.status == 1) {
                            // Clearing and notifying before adding means the adapter never sees
                            // stale rows mixed with new ones.
                            dataList.clear()
                            adapter.notifyDataSetChanged()
                            dataList.addAll(httpResult.data!!)
                            adapter.notifyDataSetChanged()
                            // A successful but empty result shows the empty state instead of the
                            // list.
                            pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                        } else {
                            // A non-1 status shows the server's own message as the error text.
                            pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                            binding?.errorText=httpResult.msg
                        }
                        hideLoadingStatus()
                    }, {
                        hideLoadingStatus()
                        // Connection, unknown-host and timeout failures count as network errors;
                        // every other throwable counts as a server error.
                        when (it) {
                            is ConnectException, is UnknownHostException, is SocketTimeoutException -> pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                            else -> pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                        }
                    })
        } else if (listType == TYPE_OLD_EXAM) {
            // Same handling as the daily branch; only the request and the item type differ.
            ApiRetrofit.getInstance().loadOldExamList(UserInfo.classType.toString(), tabKind.toString())
                    .bindToLifecycle(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ httpResult ->
                        if (httpResult.status == 1) {
                            dataList.clear()
                            adapter.notifyDataSetChanged()
                            dataList.addAll(httpResult.data!!)
                            adapter.notifyDataSetChanged()
                            // For example, a list with zero items sets PAGE_STATUS_DATA_EMPTY;
                            // three items set PAGE_STATUS_SHOW.
                            pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                        } else {
                            pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                            binding?.errorText=httpResult.msg
                        }
                        hideLoadingStatus()
                    }, {
                        hideLoadingStatus()
                        it.printStackTrace()
                        when (it) {
                            is ConnectException, is UnknownHostException, is SocketTimeoutException -> pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                            else -> pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                        }
                    })
        }

    }

    /**
     * Resets to the loading state before requesting again.
     */
    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    /**
     * The cast requires R.id.toolbar in this layout to be a RatioFrameLayout, and the view must
     * already exist, which holds once onActivityCreated runs.
     */
    override fun initToolbar() {
        (view.findViewById(R.id.toolbar) as RatioFrameLayout).visibility = View.GONE
    }
}
