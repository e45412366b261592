/*
 * Shows the settings of a simulated exam for one tab and starts that exam, either by resuming
 * today's stored copy or by downloading a new one. onCreate sets the layout and calls initToolbar,
 * which reads the tab from the intent and then calls initViews; initViews binds the views,
 * registers the start handler and calls refresh to fetch a MockExamInfo from the server. The start
 * handler looks for an ExamTag row for this tab whose title is today's date. With no row,
 * loadOnlineExam downloads the questions, stores them under a new ExamTag and opens ExamPage; with
 * a row, a dialog offers to resume or view it, or to restart it. Both paths read mMockExamInfo, so
 * refresh must have succeeded before the exam can start.
 */
package com.telrevan.train2teacher.questionbank

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.HttpErrorAction
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.ExamPack
import com.telrevan.train2teacher.data.bean.ExamTag
import com.telrevan.train2teacher.data.bean.HttpResult
import com.telrevan.train2teacher.data.bean.MockExamInfo
import com.telrevan.train2teacher.data.dao.ExamQuestionDao
import com.telrevan.train2teacher.data.dao.ExamTagDao
import com.telrevan.train2teacher.databinding.QuestionbankSimulationExamBinding
import com.telrevan.train2teacher.utils.CropCircleTransformation
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.bumptech.glide.Glide
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class SimulationExam : BaseActivity() {

    /**
     * Null until initViews binds it to rootView; refresh later pushes the loaded exam info into
     * it.
     */
    var binding: QuestionbankSimulationExamBinding? = null
    /**
     * Null until refresh succeeds; loadOnlineExam and the resume branch dereference it with !!,
     * and refresh zeroes the counts of categories the tab does not use.
     */
    var mMockExamInfo: MockExamInfo? = null
    /**
     * Read from the "tab" intent extra, default 0; sent with both server requests and stored on
     * each ExamTag, so exams of different tabs taken on the same day are kept apart.
     */
    var tab = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.questionbank_simulation_exam)
        // initToolbar sets tab before it calls initViews, so the refresh started there already
        // sends the right tab.
        initToolbar()
    }

    override fun initViews() {
        binding = QuestionbankSimulationExamBinding.bind(rootView)
        // Falls back to the phone number when no user name is set.
        binding!!.tvUserName.text = if (StringUtils.isEmpty(UserInfo.userName)) UserInfo.phone else UserInfo.userName
        Glide.with(mContext)
                .load(UserInfo.userHead)
                .placeholder(R.drawable.img_user_header_online)
                .error(R.drawable.img_user_header_online)
                .bitmapTransform(CropCircleTransformation(mContext))
                .into(findViewById<ImageView>(R.id.ivHeadImage))
        findViewById<Button>(R.id.startExam).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                waitDialog.setMessage("正在获取试题...")
                waitDialog.show()
                // Matches on type, tab and a title equal to today's date in yyyy-MM-dd form, the
                // same title loadOnlineExam gives each new ExamTag; only the first row of the
                // result is used below.
                val verifyResult = (mContext.applicationContext as App).daoSession.examTagDao
                        .queryBuilder().where(ExamTagDao.Properties.Type.eq(ExamTag.EXAM_TYPE_SIMULATION_EXAM), ExamTagDao.Properties.Tab.eq(tab), ExamTagDao.Properties.Title.eq(StringUtils.getDateTime("yyyy-MM-dd")))
                        .list()
                // A new exam is only fetched once the exam info has loaded, because loadOnlineExam
                // reads its counts.
                if (verifyResult.isEmpty()) {
                    //在线考试
                    if (mMockExamInfo != null) {
                        loadOnlineExam()
                    }
                } else {
                    // The dialog cannot be cancelled, so the user must resume or view the exam,
                    // restart it, or press the neutral button.
                    DialogHelp.getDialog(mContext)
                            .setTitle("提示")
                            .setMessage("今天您已经做过模拟考试,是否继续上次的进度")
                            .setPositiveButton(if (verifyResult.first().time > 0) "继续上次" else "查看试卷", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    val bundle = Bundle()
                                    bundle.putInt("examId", verifyResult.first().id.toInt())
                                    if (verifyResult.first().time > 0) {
                                        // Resuming passes timeCount from the loaded exam info;
                                        // viewing passes the stored title and showAll=true
                                        // instead.
                                        bundle.putInt("timeCount", mMockExamInfo!!.sion_time.toInt())
                                    } else {
                                        bundle.putString("title", verifyResult.first().title)
                                        bundle.putBoolean("showAll", true)
                                    }
                                    moveToNextPage(ExamPage::class.java, bundle)
                                    finish()
                                }
                            })
                            .setNegativeButton("重新开始", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    // Deletes today's questions by examTagId before deleting the
                                    // tag itself, so no question rows point to a removed tag, then
                                    // fetches a fresh exam.
                                    val data = verifyResult.first()
                                    (mContext.applicationContext as App).daoSession.examQuestionDao
                                            .queryBuilder()
                                            .where(ExamQuestionDao.Properties.ExamTagId.eq(data.id))
                                            .buildDelete()
                                            .executeDeleteWithoutDetachingEntities()
                                    (mContext.applicationContext as App).daoSession.examTagDao.delete(data)
                                    loadOnlineExam()
                                }
                            })
                            .setCancelable(false)
                            .setNeutralButton("取消", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    // Only closes the wait dialog that the click opened.
                                    waitDialog.dismiss()
                                }

                            })
                            .show()
                }
            }

        })
        // Loads the exam info that the start handler and loadOnlineExam depend on.
        refresh()
    }

    /**
     * Requests questions using the class type, the tab and the five category counts from
     * mMockExamInfo, which must be non-null.
     */
    fun loadOnlineExam() {
        ApiRetrofit.getInstance().loadSimulationExam(UserInfo.classType.toString(),
                tab,
                mMockExamInfo!!.radio,
                mMockExamInfo!!.multi,
                mMockExamInfo!!.question,
                mMockExamInfo!!.parsing,
                mMockExamInfo!!.sive)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<ExamPack> {
                    override fun call(httpResult: ExamPack) {
                        // Status 1 is treated as success; any other status shows the server
                        // message.
                        if (httpResult.status == 1) {
                            // The null id lets the DAO assign one; the date title and tab are the
                            // key the start handler later matches on, and time starts at
                            // sion_time.
                            val examTag = ExamTag(null, StringUtils.getDateTime("yyyy-MM-dd"),
                                    ExamTag.EXAM_TYPE_SIMULATION_EXAM, tab, mMockExamInfo!!.sion_time.toInt())
                            // insert returns the new row id, which links every question to this
                            // exam.
                            var examTagId = (mContext.applicationContext as App).daoSession.examTagDao.insert(examTag)
                            val examQuestionDao = (mContext.applicationContext as App).daoSession.examQuestionDao
                            // Each non-null category list gets the tag id and a fixed topic label
                            // before it is stored.
                            httpResult.radio?.forEach {
                                it.examTagId = examTagId
                                it.topic = "单项选择题"
                                examQuestionDao.insert(it)
                            }
                            httpResult.multi?.forEach {
                                it.examTagId = examTagId
                                it.topic = "写作题"
                                examQuestionDao.insert(it)
                            }
                            httpResult.question?.forEach {
                                it.examTagId = examTagId
                                it.topic = "简答题"
                                examQuestionDao.insert(it)
                            }
                            httpResult.parsing?.forEach {
                                it.examTagId = examTagId
                                it.topic = "材料分析题"
                                examQuestionDao.insert(it)
                            }
                            httpResult.sive?.forEach {
                                it.examTagId = examTagId
                                it.topic = "综合题"
                                examQuestionDao.insert(it)
                            }
                            // ExamPage receives the new tag id, a title and the time limit;
                            // finishing this activity keeps it off the back stack.
                            val bundle = Bundle()
                            bundle.putInt("examId", examTagId.toInt())
                            bundle.putString("title", "模拟考试")
                            bundle.putInt("timeCount", mMockExamInfo!!.sion_time.toInt())
                            moveToNextPage(ExamPage::class.java, bundle)
                            finish()
                        } else {
                            // Leaves the activity open so the user can try again.
                            waitDialog.dismiss()
                            ToastUtil.showToast(httpResult.msg)
                        }

                    }

                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        // The error dialog replaces the wait dialog; reload shows it again.
                        waitDialog.dismiss()
                        // HttpErrorAction handles the error and, on reload, shows the wait dialog
                        // again and retries the download.
                        HttpErrorAction(mContext, object : HttpErrorAction.ReloadCallBack {
                            override fun reload() {
                                waitDialog.show()
                                loadOnlineExam()
                            }
                        }).call(throwable)
                    }
                })
    }

    /**
     * Fetches the exam info for the class type and tab; it is also rerun from the reload buttons
     * and by the error handler.
     */
    override fun refresh() {
        waitDialog.setMessage("正在加载...")
        waitDialog.show()
        ApiRetrofit.getInstance()
                .loadMockExamInfo(UserInfo.classType, tab)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<HttpResult<MockExamInfo>> {
                    override fun call(httpResult: HttpResult<MockExamInfo>) {
                        waitDialog.dismiss()
                        if (httpResult.status == 1) {
                            mMockExamInfo = httpResult.data
                            // Drops categories the tab does not use. For example, on
                            // EXAM_TAB_QUALITY question and sive become "0", while on any other
                            // tab multi becomes "0". These values reach both the binding and the
                            // later question request.
                            if (tab == ExamTag.EXAM_TAB_QUALITY) {
                                mMockExamInfo?.question = "0"
                                mMockExamInfo?.sive = "0"
                            } else {
                                mMockExamInfo?.multi = "0"
                            }
                            // The layout shows the adjusted counts through data binding.
                            binding?.data = mMockExamInfo
                            // When isZeroCount reports true, a blocking dialog offers only a
                            // reload or a return to the previous page.
                            if (mMockExamInfo?.isZeroCount()!!) {
                                DialogHelp.getDialog(mContext)
                                        .setTitle("错误")
                                        .setMessage("没有找到试题")
                                        .setPositiveButton("重新加载", object : DialogInterface.OnClickListener {
                                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                                refresh()
                                            }

                                        })
                                        .setNegativeButton("返回前页", object : DialogInterface.OnClickListener {
                                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                                onBackPressed()
                                            }

                                        })
                                        .setCancelable(false)
                                        .show()
                            }
                        } else {
                            // A non-success status shows the server message with the same reload
                            // and back choices.
                            DialogHelp.getDialog(mContext)
                                    .setTitle("错误")
                                    .setMessage(httpResult.msg)
                                    .setPositiveButton("重新加载", object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                            refresh()
                                        }

                                    })
                                    .setNegativeButton("返回前页", object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                            onBackPressed()
                                        }

                                    })
                                    .setCancelable(false)
                                    .show()
                        }

                    }

                }, HttpErrorAction(mContext, object : HttpErrorAction.ReloadCallBack {
                    // Network errors go to HttpErrorAction; its reload reruns refresh, which shows
                    // the wait dialog again.
                    override fun reload() {
                        refresh()
                    }
                }))
    }

    /**
     * Called from onCreate after setContentView, so rootView exists when initViews binds it.
     */
    override fun initToolbar() {
        setTitle("模拟考试")
        tab = intent.getIntExtra("tab", 0)
        initViews()
    }
}
