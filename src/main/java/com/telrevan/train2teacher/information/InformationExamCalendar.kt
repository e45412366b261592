/*
 * Shows a countdown in days to an exam date that is loaded for the user's local area. onCreate
 * sets the layout and calls initToolbar, which sets the title and then calls initViews; initViews
 * binds the layout and starts refresh. refresh loads on an IO thread and delivers the result on
 * the main thread, then pushes the data and a padded day count into the binding. Failures go to
 * HttpErrorAction, and its reload callback simply calls refresh again.
 */
package com.telrevan.train2teacher.information

import android.os.Bundle

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.HttpErrorAction
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.databinding.InformationExamCalendarBinding
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.util.Date

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 考试日历
 */
class InformationExamCalendar : BaseActivity() {
    var binding: InformationExamCalendarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.information_exam_calendar)
        initToolbar()
    }

    override fun initViews() {
        binding = InformationExamCalendarBinding.bind(rootView)
        refresh()
    }

    override//数据刷新
    fun refresh() {
        // The request is keyed by UserInfo.localAddress.a_id and tied to this activity's lifecycle
        // through bindToLifecycle.
        ApiRetrofit.getInstance().loadExamCalendar(UserInfo.localAddress.a_id)
                .bindToLifecycle(mContext).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { examCalendarHttpResult ->
                    if (examCalendarHttpResult.status == 1) {
                        // Only status 1 counts as success. Any other status shows the server
                        // message as a toast and leaves the binding as it was.
                        binding?.data = examCalendarHttpResult.data
                        // date_y is in seconds; append "000" to get milliseconds
                        var days = StringUtils.daysBetween(Date(), Date((examCalendarHttpResult.data?.date_y + "000").toLong()))
                        if(binding!=null) {
                            // Clamping keeps a past exam date at 0 instead of a negative count.
                            if(days <= 0){
                                days = 0
                            }
                            // %03d pads to three digits: 7 becomes "007", 125 stays "125", and
                            // 1234 keeps all four digits.
                            binding!!.day = String.format("%03d",days)
                        }
                    } else
                        ToastUtil.showToast(examCalendarHttpResult.msg)
                }, HttpErrorAction(mContext, object : HttpErrorAction.ReloadCallBack {
                    override fun reload() {
                        refresh()
                    }
                })
                )
    }

    /**
     * Besides the title, this starts initViews and so the first load.
     */
    override fun initToolbar() {
        setTitle("考试日历")
        initViews()
    }
}
