/*
 * Lets the user change their password. The submit button checks the new password's length, then
 * sends the phone number, old password and new password through ApiRetrofit on the IO thread and
 * handles the reply on the main thread. onCreate sets the layout and calls initToolbar, which in
 * turn calls initViews, so the button is wired only after the layout exists. A status of 1 clears
 * UserInfo and stacks the main page and login page; any other status shows the server's message.
 * Request failures open a dialog whose retry button reruns the same click handler.
 */
package com.telrevan.train2teacher.account

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.widget.EditText

import com.telrevan.train2teacher.MainActivity
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ModifyPassword : BaseActivity() {
    /**
     * Left empty because nothing on this page needs reloading.
     */
    override fun refresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_modify_password)
        // This must follow setContentView: initToolbar calls initViews, which looks up views in
        // the inflated layout.
        initToolbar()
    }

    override fun initToolbar() {
        setTitle("修改密码")
        initViews()
    }

    override fun initViews() {
        findViewById<AppCompatButton>(R.id.btnPost).setOnClickListener {
            // Only the new password's length is checked. For example, "12345" is rejected with a
            // toast and no request, while "123456" is sent. The old password is not checked here.
            if (findViewById<EditText>(R.id.tvNewPassword).text.length < 6) {
                ToastUtil.showToast("请输入不少于6位的密码")
            } else {
                // Both the success and the error callbacks dismiss this dialog.
                waitDialog.setMessage("正在提交...")
                waitDialog.show()
                // The subscription is tied to the activity lifecycle, so callbacks stop once the
                // activity ends.
                ApiRetrofit.getInstance().modifyPassword(UserInfo.phone, findViewById<EditText>(R.id.tvOldPassword).text.toString(), findViewById<EditText>(R.id.tvNewPassword).text.toString())
                        .bindToLifecycle(mContext)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .forEach({
                            waitDialog.dismiss()
                            // A status of 1 is the only success case. For any other status, the
                            // server's msg is shown and the user stays on this page.
                            if (it.status == 1) {
                                ToastUtil.showToast("修改密码成功,请重新登录")
                                // User data is cleared before navigating, because the success
                                // message asks the user to log in again with the new password.
                                UserInfo.cleanData()
                                // Return to the main page and open the login page on top of it
                                val mainPage = Intent(mContext, MainActivity::class.java)
                                // With CLEAR_TOP, if MainActivity is already in the task, the
                                // activities above it are closed, including this page.
                                mainPage.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                val loginPage = Intent(mContext, LoginPage::class.java)
                                // startActivities stacks the intents in array order, so the login
                                // page opens on top of the main page.
                                startActivities(arrayOf(mainPage, loginPage))
                            } else {
                                ToastUtil.showToast(it.msg)
                            }
                        }, {
                            waitDialog.dismiss()
                            val dialog = DialogHelp.getDialog(mContext).setTitle("错误")
                            // Timeouts, refused connections and unknown hosts get specific
                            // messages. Any other error is logged and shown using its toString.
                            if (it is SocketTimeoutException) {
                                dialog.setMessage("网络请求超时，请稍后重试")
                            } else if (it is ConnectException || it is UnknownHostException) {
                                dialog.setMessage("无法连接到网络，请检查网络后重试")
                            } else {
                                it.printStackTrace()
                                dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n" + it.toString())
                            }
                            // The dialog can't be cancelled, so the user must choose. Retry calls
                            // callOnClick on the submit button, which reruns the length check and
                            // the request with the fields' current text.
                            dialog.setCancelable(false).setPositiveButton("重新提交") { dialog, which ->
                                findViewById<AppCompatButton>(R.id.btnPost).callOnClick()
                            }.setNegativeButton("取消") { dialog, which ->
                                dialog.dismiss()
                            }.show()
                        })
            }
        }
    }

}
