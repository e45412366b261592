/*
 * Shows the result of a simulated exam. initToolbar reads examId and timeCount from the intent and
 * calls initViews, which calls refresh. On an io thread, refresh counts each question topic and
 * how many were answered, posts each wrong choice answer to the server, writes the counts and used
 * time into the binding and zeroes the exam tag's stored time. shownUseTime, restored from the
 * saved state, makes a recreated screen skip the posting and keep the time it already showed.
 */
package com.telrevan.train2teacher.questionbank

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.MainActivity
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.dao.ExamTagDao
import com.telrevan.train2teacher.databinding.QuestionbankSimulationExamResultBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.L
import com.telrevan.train2teacher.utils.StringUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 模拟考试结果界面
 */

class SimulationExamResult : BaseActivity() {
    /**
     * Comes from the intent at 153, or -1 when missing; it picks the exam tag and question list
     * and is handed to ExamPage.
     */
    var examId: Int = 0
    /**
     * Comes from the intent at 154, or -1 when missing; combined with the tag's stored time to
     * give the used time.
     */
    var timeCount: Int =0
    /**
     * The used time shown before the screen was made anew, or null on its first start. The wrong
     * answers were posted and the tag's time zeroed then, so refresh only counts again.
     */
    var shownUseTime: Int? = null

    /**
     * Set in onCreate before initToolbar runs, so every later binding!! depends on that order.
     */
    var binding: QuestionbankSimulationExamResultBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null on a first start because the safe call skips getInt when there is no saved
        // state.
        shownUseTime = savedInstanceState?.getInt("useTime")
        binding = QuestionbankSimulationExamResultBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // initToolbar leads on to initViews and refresh, so the binding must already exist here.
        initToolbar()
    }

    override fun initViews() {
        binding!!.tvUserName.text = if (StringUtils.isEmpty(UserInfo.userName)) UserInfo.phone else UserInfo.userName
        // Opens ExamPage for this exam with showAll set, then closes the result screen.
        findViewById<Button>(R.id.btnViewAnswers).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("examId", examId)
            bundle.putBoolean("showAll", true)
            moveToNextPage(ExamPage::class.java, bundle)
            finish()
        }
        findViewById<Button>(R.id.btnBackMain).setOnClickListener { moveToNextPage(MainActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        refresh()
    }

    override fun refresh() {
        waitDialog!!.setMessage("正在提交数据...")
        waitDialog!!.show()
        Observable.create<String> { subscriber ->
            var radio = 0//单选题总数
            var multi = 0//多选题总数
            var question = 0//问答题总数
            var parsing = 0//解析题总数
            var synthesis = 0//综合题总数
            var doRadio = 0//已答单选题数
            var doMulti = 0//已答多选题数
            var doQuestion = 0//已答问答题数
            var doParsing = 0//已答解析题数
            var doSynthesis = 0//已答综合题数

            // first() throws if no tag has this id.
            val examTag = (applicationContext as App).daoSession.examTagDao.queryBuilder().where(ExamTagDao.Properties.Id.eq(examId)).build().list().first()
            // On a first start, a timeCount of 3600 and a stored tag time of 1200 give 3600 - 1200
            // + 1 = 2401.
            binding!!.useTime = shownUseTime ?: timeCount - examTag.time + 1

            for (exam in (applicationContext as App).daoSession.examQuestionDao._queryExamTag_ExamList(examId.toLong())) {
                when (exam.topic) {
                    "单项选择题", "单选题" -> {
                        radio++
                        if (!StringUtils.isEmpty(exam.userAnswerd)) {
                            doRadio++
                            if (shownUseTime == null && !checkAnswer(exam.to_answer, exam.userAnswerd)) {
                                // execute() blocks this io thread until the call returns, and its
                                // response is not read.
                                ApiRetrofit.getInstance().postErrorQuestion(UserInfo.phone, exam.q_id).execute()
                            }
                        }
                    }
                    "写作题", "多选题", "多项选择题" -> {
                        multi++
                        if (!StringUtils.isEmpty(exam.userAnswerd)) {
                            doMulti++
                            // A writing answer is an essay, so it is not graded by letters.
                            if (shownUseTime == null && exam.topic != "写作题" && !checkAnswer(exam.to_answer, exam.userAnswerd)) {
                                ApiRetrofit.getInstance().postErrorQuestion(UserInfo.phone, exam.q_id).execute()
                            }
                        }
                    }

                    "简答题", "问答题" -> {
                        question++
                        if (!StringUtils.isEmpty(exam.userAnswerd)) doQuestion++
                    }
                    "材料分析题", "解析题" -> {
                        parsing++
                        if (!StringUtils.isEmpty(exam.userAnswerd)) doParsing++
                    }
                    "综合题" -> {
                        synthesis++
                        if (!StringUtils.isEmpty(exam.userAnswerd)) doSynthesis++
                    }
                    else -> {
                        // Stops the loop early, so no counts are written and the tag time is not
                        // zeroed; posts already sent for earlier questions remain, and the message
                        // is shown by the dialog at 142.
                        subscriber.onError(IllegalArgumentException("题型错误:" + exam.topic))
                        return@create
                    }
                }
            }

            binding!!.radio = radio
            binding!!.multi = multi
            binding!!.question = question
            binding!!.parsing = parsing
            binding!!.synthesis = synthesis
            binding!!.doRadio = doRadio
            binding!!.doMulti = doMulti
            binding!!.doQuestion = doQuestion
            binding!!.doParsing = doParsing
            binding!!.doSynthesis = doSynthesis

            // Must stay after the useTime step, which reads this field. Once it is zeroed, a
            // second refresh would compute timeCount + 1, so a screen made anew keeps its shown
            // useTime instead.
            examTag.time = 0
            (applicationContext as App).daoSession.examTagDao.update(examTag)

            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ waitDialog!!.dismiss() },
                        { throwable ->
                            waitDialog!!.dismiss()
                            DialogHelp.getMessageDialog(mContext, throwable.message).show()
                        }) { waitDialog!!.dismiss() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate as shownUseTime, so a recreated screen neither reposts wrong
        // answers nor recomputes the time from a zeroed tag.
        outState.putInt("useTime", binding!!.useTime)
    }

    override fun initToolbar() {
        setTitle("考试结果")
        examId = intent.getIntExtra("examId", -1)
        timeCount = intent.getIntExtra("timeCount", -1)
        initViews()
    }

    /**
     * Compares letter sets only: answer "AB" and user "BA" give true, while answer "AB" and user
     * "A" give false because B is in one string only.
     */
    fun checkAnswer(answer: String, user: String): Boolean {
        val letters = arrayOf("A", "B", "C", "D")
        for (letter in letters) {
            L.e(letter)
            // Only A to D are checked, so letters outside them never change the result.
            if ((answer.contains(letter) || user.contains(letter)) && !(answer.contains(letter) && user.contains(letter))) {
                return false
            }
        }
        return true
    }

}
