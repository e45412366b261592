/*
 * Runs one mock exam: it loads the exam's questions from the local database by exam id, shows them
 * one at a time, stores each answer as it is given and hands off to SimulationExamResult on submit
 * or timeout. Control runs onCreate → initToolbar, which reads the intent extras, → initViews,
 * which wires bindings and listeners, → refresh, which loads the questions and builds the
 * countdown. questionPosition is the shared cursor: each change goes through its callback, which
 * clamps it and rebinds the shown question, and itemClick, the text watcher and doCollect all
 * index questionList through it. With showAll set, the page becomes a read-only answer review with
 * no timer.
 */
package com.telrevan.train2teacher.questionbank

import android.content.Context
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.ExamQuestion
import com.telrevan.train2teacher.data.bean.ExamTag
import com.telrevan.train2teacher.data.dao.ExamTagDao
import com.telrevan.train2teacher.databinding.QuestionbankExamPageBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import android.text.TextUtils
import kotlinx.android.synthetic.main.questionbank_exam_page.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExamPage : BaseActivity() {


    var binding: QuestionbankExamPageBinding? = null

    var examResidualTime: CountDownTimer? = null
    var examTag: ExamTag? = null
    /**
     * Review mode, read from the "showAll" extra: the text field is disabled, answers stay shown,
     * answer edits are not saved and no countdown is built.
     */
    var showAll: Boolean = false
    /**
     * Stays -1 when the launching intent has no "examId" extra, and refresh then shows the
     * read-failure dialog instead of loading.
     */
    var examId = -1

    var questionCount = ObservableInt(0)
    // 1-based index of the shown question
    var questionPosition = ObservableInt(-1)

    var questionList: ArrayList<ExamQuestion> = arrayListOf()

    var showAnswer = ObservableBoolean(false)
    var showQuestionCard = ObservableBoolean(false)

    // remaining exam time in minutes
    var timeCount = ObservableInt(-1)

    /**
     * The adapter is given questionList itself; refresh clears and refills that same list in place
     * and then notifies the adapter.
     */
    var questionCardAdapter: QuestionCardAdapter = QuestionCardAdapter(questionList)

    /**
     * Maps an option's position to its letter, so itemClick only accepts positions 0 to 3.
     */
    var optionDec: Array<String> = arrayOf("A", "B", "C", "D")

    /**
     * The "timeCount" extra exactly as received; manual submit forwards it unchanged, whatever
     * time is left.
     */
    var allTime = -1

    /**
     * binding must be set before initToolbar runs, because initToolbar calls initViews, which
     * stores the observables into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.questionbank_exam_page)
        binding = QuestionbankExamPageBinding.bind(rootView)
        initToolbar()
    }

    override fun initViews() {
        // Null when no ExamTag row has this id; refresh then shows its read or load failure.
        examTag = (applicationContext as App).daoSession.examTagDao.queryBuilder()
                .where(ExamTagDao.Properties.Id.eq(examId)).build().list().firstOrNull()
        // The tag's stored minutes are rewritten on every tick, so reopening an unfinished exam
        // starts from the time left; -1 means no countdown is built.
        timeCount.set(examTag?.time ?: -1)

        // Consuming the long click stops the web view from starting its own long-press handling on
        // the question text.
        binding?.wvQustionShow?.setOnLongClickListener { return@setOnLongClickListener true }
        binding?.page = this
        binding?.questionCount = questionCount
        binding?.questionPosition = questionPosition
        binding?.showAnswer = showAnswer
        binding?.showQuestionCard = showQuestionCard
        binding?.timeCount = timeCount
        binding?.showAll = showAll
        if (showAll) {
            etTextAnswer.isEnabled = false
            showAnswer.set(true)
        }
        questionPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // Hides the keyboard and moves focus off the answer field when the question
                // changes.
                if (binding?.etTextAnswer?.hasFocus()!!) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding?.etTextAnswer!!.windowToken, 0)
                    binding?.wvQustionShow!!.requestFocus()
                }
                if (questionList.isEmpty()) {
                    return
                }
                // Clamps out-of-range moves: with 20 questions, 0 becomes 1 and 21 becomes 20;
                // each set re-enters this callback once with the in-range value.
                if (questionPosition.get() < 1) {
                    questionPosition.set(1)
                } else if (questionPosition.get() > questionList.size) {
                    questionPosition.set(questionList.size)
                }
                // Outside review mode, a newly shown question starts with its answer hidden.
                if (!showAll) {
                    showAnswer.set(false)
                }
                binding?.q = questionList[questionPosition.get() - 1]
                // The collect button reflects the locally kept set of collected question ids, not
                // a server query.
                btnCollect.isSelected = UserInfo.isQuestionCollect(questionList[questionPosition.get() - 1].q_id)
                binding?.mScrollView?.scrollTo(0, 0)
            }
        })

        etTextAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only non-choice questions take typed answers; choice answers are written by
                // itemClick. Every keystroke is saved to the database at once.
                if (!showAll) {
                    val questionKind = questionList[questionPosition.get() - 1].topic
                    if (questionKind != "单选题" && questionKind != "单项选择题" && questionKind != "多选题" && questionKind != "多项选择题") {
                        questionList[questionPosition.get() - 1].userAnswerd = etTextAnswer.text.toString()
                        (applicationContext as App).daoSession.examQuestionDao.update(questionList[questionPosition.get() - 1])
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mQuestionCard.adapter = questionCardAdapter
        // The answer card shows six question numbers per row; a tapped cell at adapter position p
        // shows question p + 1 and closes the card.
        mQuestionCard.layoutManager = GridLayoutManager(mContext, 6);
        mQuestionCard.addOnItemTouchListener(object : RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {
                questionPosition.set(position + 1)
                showQuestionCard.set(false)
            }
        })
        showQuestionCard.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // Refreshes the card only when it opens, so answers given since the last opening
                // are reflected.
                if (showQuestionCard.get()) {
                    questionCardAdapter.notifyDataSetChanged()
                }
            }
        })
        btnPostExam.setOnClickListener {
            var allAnswered = true
            for (question in questionList) {
                // An answer made only of spaces counts as unanswered, like an empty one.
                if (TextUtils.isEmpty(question.userAnswerd) || question.userAnswerd.isBlank()) {
                    allAnswered = false
                }
            }
            // Both texts differ only on whether every question has an answer. The positive button
            // just closes the dialog; only the negative one submits.
            DialogHelp.getDialog(mContext)
                    .setTitle("提示")
                    .setMessage(if (allAnswered) "要交卷了么,不再检查一下?" else "要交卷了么,还有试题没做诶")
                    .setPositiveButton(if (allAnswered) "再检查下" else "继续做", null)
                    .setNegativeButton("交卷了") { _, _ ->
                        val bundle = Bundle()
                        bundle.putInt("examId", examId)
                        // Sends the originally granted time from allTime, not the minutes
                        // remaining in timeCount.
                        bundle.putInt("timeCount", allTime)
                        moveToNextPage(SimulationExamResult::class.java, bundle)
                        finish()
                    }
                    .show()
        }

        // The button is flipped before the request finishes. doCollect sets it back from the
        // collected set for the question then shown on a failed status or an error.
        btnCollect.setOnClickListener {
            // Passes 1 to collect or 0 to remove, chosen from the button state before it is
            // flipped below.
            doCollect(if (btnCollect.isSelected) 0 else 1)
            btnCollect.isSelected = !btnCollect.isSelected
        }
        refresh()
    }

    fun doCollect(coll: Int) {
        // Read now, so a reply that comes after the user moved on still marks the question sent.
        val qId = questionList[questionPosition.get() - 1].q_id
        ApiRetrofit.getInstance().doCollected(UserInfo.phone, qId.toInt(), 4, coll)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only status 1 changes the local collected set, and it uses the id captured
                    // at the call, not the question now shown.
                    if (it.status == 1) {
                        ToastUtil.showToast(if (coll == 1) "收藏成功" else "取消收藏成功")
                        if (coll == 1) {
                            UserInfo.addCollectQuestion(qId)
                        } else {
                            UserInfo.removeCollectQuestion(qId)
                        }
                    } else {
                        ToastUtil.showToast(if (coll == 1) "收藏失败" else "取消收藏失败")
                        btnCollect.isSelected = UserInfo.isQuestionCollect(questionList[questionPosition.get() - 1].q_id)
                    }
                }, { it: Throwable ->
                    ToastUtil.showToast("操作失败,请稍后重试")
                    btnCollect.isSelected = UserInfo.isQuestionCollect(questionList[questionPosition.get() - 1].q_id)
                    it.printStackTrace()
                })
    }

    override fun refresh() {
        if (examId < 0) {
            DialogHelp.getMessageDialog(mContext, "读取试卷失败.")
                    .setCancelable(false)
                    .setPositiveButton("返回前页") { _, _ ->
                        onBackPressed()
                    }
                    .show()
        } else {
            waitDialog.setMessage("正在加载试题...")
            waitDialog.show()

            // Results are posted to the main thread, so this subscriber runs after refresh has
            // returned and after the countdown below has been assigned.
            rx.Observable.just((applicationContext as App).daoSession.examQuestionDao
                    ._queryExamTag_ExamList(examId.toLong()))
                    .bindToLifecycle(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        waitDialog.dismiss()
                        questionList.clear()
                        questionList.addAll(it)
                        // Setting 0 rather than 1 makes the value change even when question 1 is
                        // already shown, so the callback fires, clamps to 1 and rebinds.
                        questionPosition.set(0)
                        questionCount.set(questionList.size)
                        binding?.q = questionList[0]
                        questionCardAdapter.notifyDataSetChanged()
                        // The countdown starts only after the questions are shown, and it stays
                        // null in review mode.
                        if (timeCount.get() > 0) {
                            examResidualTime?.start()
                        }
                    }, {
                        waitDialog.dismiss()
                        it.printStackTrace()
                        DialogHelp.getMessageDialog(mContext, "加载试题失败")
                                .setCancelable(false)
                                .setPositiveButton("返回前页", { _, _ ->
                                    finish()
                                })
                                .show()
                    })
            // Built only for timed, non-review exams; its non-null value is also what makes
            // onBackPressed ask for confirmation.
            if (timeCount.get() > 0 && !showAll) {
                // ticks once a minute and stores the remaining minutes in the exam tag
                examResidualTime = object : CountDownTimer(timeCount.get() * 60 * 1000L, 1000 * 60L) {
                    override fun onFinish() {
                        examTag?.time = 0
                        (applicationContext as App).daoSession.examTagDao.update(examTag)
                        DialogHelp.getDialog(mContext).setTitle("提示")
                                .setCancelable(false)
                                .setMessage("考试时间已结束")
                                .setPositiveButton("交卷") { _, _ ->
                                    intent.setClass(mContext, SimulationExamResult::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                                .show()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Rounds to the nearest minute: 89,500 ms left is 1.49 minutes and shows
                        // as 1, while 90,000 ms shows as 2.
                        timeCount.set(Math.round(millisUntilFinished / 1000.0 / 60).toInt())
                        examTag?.time = timeCount.get()
                        (applicationContext as App).daoSession.examTagDao.update(examTag)
                    }

                }
            }
        }

    }

    fun itemClick(position: Int) {
        // Ignored once answers are shown, which covers review mode and questions whose answer is
        // revealed.
        if (!showAnswer.get()) {
            val questionKind = questionList[questionPosition.get() - 1].topic
            if (questionKind == "单选题" || questionKind == "单项选择题") {
                // A single-choice tap replaces the answer. A multiple-choice tap toggles its
                // letter: "AC" plus a tap on position 1 gives "ACB", and then a tap on position 0
                // gives "CB".
                questionList[questionPosition.get() - 1].userAnswerd = optionDec[position]
            } else if (questionKind == "多选题" || questionKind == "多项选择题") {
                if (StringUtils.isEmpty(questionList[questionPosition.get() - 1].userAnswerd)) {
                    questionList[questionPosition.get() - 1].userAnswerd = optionDec[position]
                } else if (questionList[questionPosition.get() - 1]
                                .userAnswerd.contains(optionDec[position])) {
                    questionList[questionPosition.get() - 1].userAnswerd = questionList[questionPosition.get() - 1]
                            .userAnswerd.replace(optionDec[position], "")
                } else {
                    questionList[questionPosition.get() - 1].userAnswerd = questionList[questionPosition.get() - 1]
                            .userAnswerd + optionDec[position]
                }
            }
            (applicationContext as App).daoSession.examQuestionDao.update(questionList[questionPosition.get() - 1])
            binding?.q = questionList[questionPosition.get() - 1]
        }
    }

    override fun initToolbar() {
        // The extras must be read here, before initViews, because initViews and refresh both
        // depend on examId and showAll.
        var title = intent.getStringExtra("title")
        setTitle(title)
        examId = intent.getIntExtra("examId", -1)
        allTime = intent.getIntExtra("timeCount", -1)
        showAll = intent.getBooleanExtra("showAll", false)
        if (showAll) title = "模拟考试答案"
        this.binding?.setTitle(title)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes the question web view along with the page.
        binding?.wvQustionShow?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.wvQustionShow?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no tick or timeout dialog fires after the page is gone.
        examResidualTime?.cancel()
        binding?.wvQustionShow?.destroy()
    }

    override fun onBackPressed() {
        // Back first closes an open answer card and only then tries to leave the page.
        if (showQuestionCard.get()) {
            showQuestionCard.set(false)
        } else {
            // Leaving a running exam needs confirmation; the minutes left are already stored by
            // onTick, and cancelling stops further updates.
            if (examResidualTime != null) {
                DialogHelp.getDialog(mContext).setTitle("提示")
                        .setMessage("考试进行中,确定要退出考试?\n(可在我的-做题记录中点击继续做题)")
                        .setPositiveButton("不退出", null)
                        .setNegativeButton("我要退出") { _, _ ->
                            examResidualTime?.cancel()
                            super.onBackPressed()
                        }
                        .show()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun supportSlideBack(): Boolean {
        return false
    }
}
