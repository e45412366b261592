/*
 * Shows the user's wrong-answer questions one at a time, lets them be answered again, and lets
 * each be collected or uncollected. onCreate inflates the binding and calls initToolbar, which
 * calls initViews; initViews binds the observables into the layout and then calls refresh to load
 * the list. The 1-based questionPosition is the hub: every change to it, from refresh or the
 * question card grid, runs one callback that clamps it, swaps the bound question, syncs the
 * collect button and hides the answer. itemClick, doCollect and delErrorQuestion all act on the
 * question at questionPosition - 1.
 */
package com.telrevan.train2teacher.questionbank

import android.content.Context
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.ExamQuestion
import com.telrevan.train2teacher.databinding.QuestionbankQuestionErrorBinding
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QuestionErrorCollect : BaseActivity() {
    var binding: QuestionbankQuestionErrorBinding? = null
    var examId: Int = -1
    var questionCount = ObservableInt(0)
    /**
     * 1-based index of the shown question. It is -1 until the first load. refresh sets it to 0
     * only so that the change callback fires, and that callback then clamps it to 1.
     */
    var questionPosition = ObservableInt(-1)
    /**
     * refresh clears and refills this list in place. questionCardAdapter was built from it.
     */
    var questionList = ArrayList<ExamQuestion>()
    /**
     * Set once the current question has been answered. While it is true, itemClick ignores taps,
     * and every position change resets it.
     */
    var showAnswer = ObservableBoolean(false)
    var showQuestionCard = ObservableBoolean(false)
    var questionCardAdapter = QuestionCardAdapter(questionList)
    /**
     * Maps the option index 0 to 3 passed to itemClick onto the letter stored in userAnswerd.
     */
    var optionDec = arrayOf("A", "B", "C", "D")
    /**
     * Starts at 2, the value of PAGE_STATUS_LOADING.
     */
    protected var pageStatus = ObservableInt(2)
    protected var PAGE_STATUS_SHOW = 1
    protected var PAGE_STATUS_LOADING = 2
    protected var PAGE_STATUS_NETWORK_ERROR = 3
    protected var PAGE_STATUS_SERVER_ERROR = 4
    protected var PAGE_STATUS_DATA_EMPTY = 5
    protected var PAGE_STATUS_OTHER_ERROR = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuestionbankQuestionErrorBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initToolbar()
    }

    override fun initViews() {
        // Returning true consumes the long press, so wvQustionShow gets no default long-press
        // handling.
        binding?.wvQustionShow?.setOnLongClickListener {
            true
        }
        binding?.setPage(this)
        binding?.questionCount = questionCount
        binding?.questionPosition = questionPosition
        binding?.showAnswer = showAnswer
        binding?.showQuestionCard = showQuestionCard
        binding?.status = pageStatus


        questionPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // This is computed before the clamp below. The clamp can itself set
                // questionPosition and so re-enter this callback.
                pageStatus.set(if (questionList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                var etText = binding!!.etTextAnswer
                // Hides the keyboard and moves focus away from etTextAnswer, so the text field
                // does not keep focus when the user moves to another question.
                if (etText.hasFocus()) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etText.windowToken, 0)
                    binding!!.wvQustionShow.requestFocus()
                }
                if (!questionList.isEmpty()) {
                    // refresh sets 0, which is clamped here to 1. That set re-runs this callback,
                    // which then shows question 1. A value past the end, such as 12 with 10
                    // questions, becomes 10.
                    if (questionPosition.get() < 1) {
                        questionPosition.set(1)
                    } else if (questionPosition.get() > questionList.size) {
                        questionPosition.set(questionList.size)
                    }
                    binding?.q = questionList[questionPosition.get() - 1]
                    // The collect button follows UserInfo's collected set for the newly shown
                    // question.
                    findViewById(R.id.btnCollect).isSelected =
                            UserInfo.isQuestionCollect(questionList[questionPosition.get() - 1].q_id)
                    showAnswer.set(false)
                    binding?.mScrollView?.scrollTo(0, 0)
                }
            }
        })
        findViewById<RecyclerView>(R.id.mQuestionCard).adapter = questionCardAdapter
        // Six cells per row, one cell per question.
        findViewById<RecyclerView>(R.id.mQuestionCard).layoutManager = GridLayoutManager(mContext, 6)
        findViewById<RecyclerView>(R.id.mQuestionCard).addOnItemTouchListener(object : RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {
                // Adapter positions are 0-based, so tapping the first cell shows question 1.
                questionPosition.set(position + 1)
                showQuestionCard.set(false)
            }
        })
        showQuestionCard.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                if (showQuestionCard.get()) {
                    // The adapter is only notified when the card opens, so it reflects
                    // questionList as it is at that moment.
                    questionCardAdapter.notifyDataSetChanged()
                }
            }

        })
        // Tapping the empty or error view shows loading and fetches the list again.
        binding?.internalEmpty?.setOnClickListener {
            pageStatus.set(PAGE_STATUS_LOADING)
            refresh()
        }
        // The page shows loading until refresh's result sets another status.
        pageStatus.set(PAGE_STATUS_LOADING)
        findViewById(R.id.btnCollect).setOnClickListener {
            // Sends 0 (uncollect) when the button is currently selected and 1 otherwise. The
            // selection flips right away, before the response arrives; a failure sets it back from
            // the collected set for the question then shown.
            doCollect(if (findViewById(R.id.btnCollect).isSelected) 0 else 1)
            findViewById(R.id.btnCollect).isSelected = !findViewById(R.id.btnCollect).isSelected
        }
        refresh()
    }

    /**
     * Fetches the error questions for UserInfo.phone on the io scheduler, handles the result on
     * the main thread, and ties the subscription to the activity's lifecycle.
     */
    override fun refresh() {
        ApiRetrofit.getInstance()
                .loadErrorQuestion(UserInfo.phone)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ httpResult ->
                    if (httpResult.status == 1) {
                        // An empty result still clears the list. questionPosition and
                        // questionCount then keep their old values, and the page shows the empty
                        // state.
                        questionList.clear()
                        questionList.addAll(httpResult.data!!)
                        if (questionList.size > 0) {
                            questionPosition.set(0)
                            questionCount.set(questionList.size)
                            binding?.q = questionList[0]
                        }
                        pageStatus.set(if (questionList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        // Any status other than 1 shows the server's msg text on the error page.
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding?.errorText = httpResult.msg
                    }
                }, {
                    // Connection, unknown-host and timeout failures show the network error page.
                    // Every other failure shows the server error page.
                    if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException) {
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }
                    it.printStackTrace()
                })
    }

    /**
     * position is the option index 0 to 3. Once the answer is shown, further taps do nothing until
     * the question changes.
     */
    fun itemClick(position: Int) {
        if (!showAnswer.get()) {
            var questionKind = questionList[questionPosition.get() - 1].topic
            // A single-choice question records the one tapped letter and reveals the answer at
            // once.
            if ("单选题" == questionKind) {
                questionList[questionPosition.get() - 1].userAnswerd = optionDec[position]
                binding?.q = questionList[questionPosition.get() - 1]
                showAnswer.set(true)
                //判断是否正确
                var answer = questionList[questionPosition.get() - 1].to_answer
                var user = questionList[questionPosition.get() - 1].userAnswerd
                if (checkAnswer(answer, user)) {
                    // A correct answer removes the question from the server's error list. The
                    // local list keeps it until the next refresh.
                    delErrorQuestion(questionList[questionPosition.get() - 1].q_id)
                    return
                }
            } else if ("多选题" == questionKind) {
                // Each tap toggles one letter. For example, tapping A, then C, then A again gives
                // A, then AC, then C.
                if (StringUtils.isEmpty(questionList[questionPosition.get() - 1].userAnswerd)) {
                    questionList[questionPosition.get() - 1].userAnswerd = optionDec[position]
                } else {
                    if (questionList[questionPosition.get() - 1].userAnswerd.contains(optionDec[position])) {
                        questionList[questionPosition.get() - 1].userAnswerd =
                                questionList[questionPosition.get() - 1].userAnswerd.replace(optionDec[position], "")
                    } else {
                        questionList[questionPosition.get() - 1].userAnswerd = questionList[questionPosition.get() - 1].userAnswerd + optionDec[position]
                    }
                }
                binding?.q = questionList[questionPosition.get() - 1]
                // The answer is revealed once the user has picked as many letters as to_answer
                // holds after "|||", spaces and "、" are stripped. For example, "A、C" becomes "AC",
                // length 2, so the second distinct pick reveals it.
                if (questionList[questionPosition.get() - 1].to_answer.replace("\\|\\|\\|".toRegex(), "")
                                .replace(" ".toRegex(), "").replace("、".toRegex(), "").length == questionList[questionPosition.get() - 1].userAnswerd.length) {
                    showAnswer.set(true)
                    //判断是否正确
                    var answer = questionList[questionPosition.get() - 1].to_answer
                    var user = questionList[questionPosition.get() - 1].userAnswerd
                    if (checkAnswer(answer, user)) {
                        delErrorQuestion(questionList[questionPosition.get() - 1].q_id)
                        return
                    }
                }
            }
            // Rebinds so the layout shows the updated userAnswerd.
            binding?.q = questionList[questionPosition.get() - 1]
        }
    }

    // 删除错题接口
    fun delErrorQuestion(qId: String) {
        // Called by itemClick after a correct answer. The reply body is ignored.
        ApiRetrofit.getInstance()
                .delErrorQuestion(UserInfo.phone, qId)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failed removal leaves the question in the server's error list for the next load.
                .subscribe({ }, { })
    }

    /**
     * initViews runs from here, after onCreate has set the content view, which its findViewById
     * calls need.
     */
    override fun initToolbar() {
        setTitle("所有错题")
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity's pause and resume to wvQustionShow.
        binding?.wvQustionShow?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.wvQustionShow?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys wvQustionShow along with the activity.
        binding?.wvQustionShow?.destroy()
    }


    override fun onBackPressed() {
        // Back closes an open question card before it leaves the screen.
        if (showQuestionCard.get()) {
            showQuestionCard.set(false)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Compares only which of the letters A to D occur in each string, so order, separators and
     * repeats are ignored. For example, answer "A|||C" and user "CA" give true, while user "A"
     * gives false because C is in the answer only. If neither string has any letter, the result is
     * true.
     */
    fun checkAnswer(answer: String, user: String): Boolean {
        var result = true
        for (optionChar in arrayOf("A", "B", "C", "D")) {
            if (answer.contains(optionChar) || user.contains(optionChar)) {
                if (answer.contains(optionChar) && user.contains(optionChar)) {
                    continue
                } else {
                    result = false
                    break
                }
            }
        }
        return result
    }

    // 收藏题目接口
    fun doCollect(coll: Int) {
        // Read now, so a reply that comes after the user moved on still marks the question sent.
        val qId = questionList[questionPosition.get() - 1].q_id
        // coll is 1 to collect and 0 to uncollect, as chosen by the btnCollect listener. The
        // question id is sent as an Int parsed from q_id.
        ApiRetrofit.getInstance()
                .doCollected(UserInfo.phone, Integer.parseInt(qId), 4, coll)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        ToastUtil.showToast(if (coll == 1) "收藏成功" else "取消收藏成功")
                        if (coll == 1) {
                            // Updating UserInfo here makes later visits to this question show the
                            // new state on btnCollect.
                            UserInfo.addCollectQuestion(qId)
                        } else {
                            UserInfo.removeCollectQuestion(qId)
                        }
                    } else {
                        ToastUtil.showToast(if (coll == 1) "收藏失败" else "取消收藏失败")
                        // The server refused, so the optimistic flip is undone from the collected
                        // set for the question shown now.
                        findViewById(R.id.btnCollect).isSelected = UserInfo.isQuestionCollect(questionList[questionPosition.get() - 1].q_id)
                    }
                }, {
                    ToastUtil.showToast("操作失败,请稍后重试")
                    findViewById(R.id.btnCollect).isSelected = UserInfo.isQuestionCollect(questionList[questionPosition.get() - 1].q_id)
                    it.printStackTrace()
                })
    }
}
