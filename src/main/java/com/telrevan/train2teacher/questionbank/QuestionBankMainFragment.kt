/*
 * Builds the question bank home screen: a toolbar, a banner and entries that open the practice,
 * past exam, simulation, notes, technique and error collection pages. Setup runs from
 * onActivityCreated through initToolbar, which sets the title, hides back and then calls initViews
 * to wire the clicks and start the banner request. Every entry first requires checkLogin, and most
 * then block students whose studentType is 1. The user's collected question ids are reloaded into
 * UserInfo on each resume and before past exams open. Banner results are kept in bannerData so a
 * tapped position can be mapped back to its link.
 */
package com.telrevan.train2teacher.questionbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseFragment
import com.telrevan.train2teacher.base.WebViewActivity
import com.telrevan.train2teacher.base.checkLogin
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.BannerItem
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.BannerLayout
import com.telrevan.train2teacher.widgets.ErrorAlertDialog
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QuestionBankMainFragment : BaseFragment() {
    /**
     * Holds the banners from the last successful load, in the order they are shown, so the click
     * listener can index it by position.
     */
    var bannerData = arrayListOf<BannerItem>()
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.questionbank_main_fragment, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    override fun initViews() {
        // Daily practice and error collection stay open to studentType 1. The other entries show
        // the PERMISSION_DENIED dialog to those students.
        view!!.findViewById<LinearLayout>(R.id.toDailyPractice).setOnClickListener {
            if (checkLogin()) {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                moveToNextPage(SwitchExamKind::class.java, bundle)
            }
        }
        view!!.findViewById<LinearLayout>(R.id.toOldExam).setOnClickListener {
            if (checkLogin()) {
                if (UserInfo.studentType == 1) {
                    ErrorAlertDialog.build(mContext).setType(ErrorAlertDialog.PERMISSION_DENIED).show()
                } else {
                    // Refreshes the collected ids as the next page opens. The request is
                    // asynchronous, so that page may start before UserInfo is updated.
                    loadCollectQuestion()
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    moveToNextPage(SwitchExamKind::class.java, bundle)
                }

            }
        }
        view!!.findViewById<LinearLayout>(R.id.toSimulationExam).setOnClickListener {
            if (checkLogin()) {
                if (UserInfo.studentType == 1) {
                    ErrorAlertDialog.build(mContext).setType(ErrorAlertDialog.PERMISSION_DENIED).show()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    moveToNextPage(SelectSimulationType::class.java, bundle)
                }
            }
        }
        view!!.findViewById<LinearLayout>(R.id.toNotes).setOnClickListener {
            if (checkLogin()) {
                if (UserInfo.studentType == 1) {
                    ErrorAlertDialog.build(mContext).setType(ErrorAlertDialog.PERMISSION_DENIED).show()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    moveToNextPage(SwitchExamKind::class.java, bundle)
                }
            }
        }
        view!!.findViewById<LinearLayout>(R.id.toExamTechnique).setOnClickListener {
            if (checkLogin()) {
                if (UserInfo.studentType == 1) {
                    ErrorAlertDialog.build(mContext).setType(ErrorAlertDialog.PERMISSION_DENIED).show()
                } else {
                    moveToNextPage(ExamTechniqueList::class.java)

                }
            }
        }
        view!!.findViewById<LinearLayout>(R.id.showWaitMake).setOnClickListener {
            if (checkLogin()) {
                // This entry never navigates. A logged-in user always gets the WAIT_MAKE dialog.
                ErrorAlertDialog.build(mContext).setType(ErrorAlertDialog.WAIT_MAKE).show()
            }
        }

        view!!.findViewById<LinearLayout>(R.id.toErrorQuestion).setOnClickListener {
            if (checkLogin()) {
                moveToNextPage(QuestionErrorCollect::class.java)

            }
        }
        loadBanner()
        // Positions are looked up in bannerData, which loadBanner fills before it hands the same
        // items to the banner view.
        view!!.findViewById<BannerLayout>(R.id.mBannerLayout).setOnBannerItemClickListener { position ->
            val bundle = Bundle()
            bundle.putString("url", bannerData[position].link)
            bundle.putString("title", bannerData[position].link)
            moveToNextPage(WebViewActivity::class.java, bundle)
        }
    }

    override fun refresh() {

    }

    override fun initToolbar() {
        setTitle("题库")
        hideBack(true)
        initViews()
    }

    /**
     * Fetches the collected questions for UserInfo.phone on an IO thread and stores their q_id
     * values through UserInfo.setCollectQuestion on the main thread. A response whose status is
     * not 1 still stores an empty list, which replaces whatever was saved before. A network error
     * leaves the stored ids untouched and only prints the stack trace.
     */
    fun loadCollectQuestion() {
        ApiRetrofit.getInstance().loadCollectQuestionList(UserInfo.phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val questionIds = arrayListOf<String>()
                    if (it.status == 1) {
                        it.data?.forEach {
                            questionIds.add(it.q_id)
                        }
                    }
                    UserInfo.setCollectQuestion(questionIds)
                }, { throwable ->
                    throwable.printStackTrace()
                })
    }

    fun loadBanner() {
        // The binding ends the request with the activity's lifecycle.
        ApiRetrofit.getInstance().loadBanner(0)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On status 1 the old banners are cleared first, so repeated loads replace the
                    // list rather than add to it. bannerData is updated before the view, so every
                    // shown position has an entry. Any other status shows the server's msg as a
                    // toast.
                    if (it.status == 1) {
                        bannerData.clear()
                        bannerData.addAll(it.data!!)
                        view!!.findViewById<BannerLayout>(R.id.mBannerLayout).setViewUrls(it.data)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume as well as on the past exam tap, so the ids in UserInfo are
        // reloaded each time the screen comes back into view.
        loadCollectQuestion()
    }

}
