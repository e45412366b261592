/*
 * Sends the text the user typed to the server's feedback call, together with UserInfo.phone. A
 * wait dialog covers the request, and a failure dialog offers to send it again. onCreate sets the
 * layout and calls initToolbar, which sets the title and then initViews. initViews attaches the
 * button handler, and all the work happens in that handler. The request runs on the IO scheduler
 * and its result is handled on the main thread. There is no data to load, so refresh is empty.
 */
package com.telrevan.train2teacher.userinfo

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.HttpResult
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class FeelBack : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.information_feed_back)
        initToolbar()
    }

    override fun initViews() {
        findViewById<Button>(R.id.btnFeedback).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // isBlank treats whitespace-only input as empty. In that case a toast is shown and
                // no request is sent.
                if (findViewById<EditText>(R.id.tvFeelbackContent).text.isBlank()) {
                    ToastUtil.showToast("请输入反馈内容")
                } else {
                    // The wait dialog is shown before the request and dismissed first thing in
                    // both the success and the error callback, so it cannot stay on screen after a
                    // response.
                    waitDialog.setMessage("正在提交...")
                    waitDialog.show()
                    ApiRetrofit.getInstance().feedback(UserInfo.phone,
                            findViewById<EditText>(R.id.tvFeelbackContent).text.toString()
                    ).bindToLifecycle(mContext)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Action1<HttpResult<*>> {
                                override fun call(result: HttpResult<*>) {
                                    waitDialog.dismiss()
                                    // Only status 1 counts as success. Any other value shows the
                                    // server's msg text in a toast, and the user stays on the page
                                    // to edit.
                                    if (result.status == 1) {
                                        ToastUtil.showToast("提交成功")
                                        // On success the screen is closed as if Back had been
                                        // pressed.
                                        this@FeelBack.onBackPressed()
                                    } else {
                                        ToastUtil.showToast(result.msg)
                                    }
                                }
                            }, object : Action1<Throwable> {
                                override fun call(throwable: Throwable) {
                                    waitDialog.dismiss()
                                    val builder = DialogHelp.getDialog(mContext)
                                            .setTitle("错误")
                                    // The exception type picks the message. A timeout gets a
                                    // retry-later text. ConnectException and UnknownHostException
                                    // share a no-network text. Anything else prints its stack
                                    // trace and puts the exception's string form in the message.
                                    when (throwable) {
                                        is SocketTimeoutException -> builder.setMessage("网络请求超时，请稍后重试")
                                        is ConnectException, is UnknownHostException -> builder.setMessage("无法连接到网络，请检查网络后重试")
                                        else -> {
                                            throwable.printStackTrace()
                                            builder.setMessage(
                                                    "服务器出问题了，请稍后重试\n" +
                                                            "错误信息：\n" +
                                                            "$throwable"
                                            )
                                        }
                                    }
                                    // The dialog cannot be cancelled, so the user has to press
                                    // either resubmit or cancel.
                                    builder.setCancelable(false)
                                            .setPositiveButton("重新提交", object : DialogInterface.OnClickListener {
                                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                                    // This runs the button's listener again. The field
                                                    // is read afresh, so edits made since the first
                                                    // attempt are sent, and the blank check applies
                                                    // again.
                                                    findViewById<Button>(R.id.btnFeedback).callOnClick()
                                                }
                                            })
                                            .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                                    // Cancel only closes the dialog. The typed text
                                                    // stays in the field.
                                                    dialog?.dismiss()
                                                }
                                            })
                                            .show()
                                }
                            })
                }
            }
        })
    }

    /**
     * Nothing is reloaded here, because this page has no remote state to fetch.
     */
    override fun refresh() {
    }

    override fun initToolbar() {
        setTitle("意见反馈")
        initViews()
    }
}
