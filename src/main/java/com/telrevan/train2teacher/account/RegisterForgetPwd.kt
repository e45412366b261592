/*
 * Serves both account registration and password reset on one screen, chosen by the boolean
 * "isRegister" intent extra. onCreate sets the layout and calls initToolbar, which reads the flag,
 * sets the title and then calls initViews to bind the layout and wire two buttons. The code button
 * checks the phone number and requests a code from the register or forget-password endpoint; a
 * status of 1 starts a 60-second countdown that keeps the button disabled. The submit button
 * checks every field and calls register or forgetPassword, closing the screen on success and
 * offering a retry dialog on network or server errors.
 */
package com.telrevan.train2teacher.account

import android.databinding.ObservableBoolean
import android.os.Bundle

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.databinding.AccountRegisterForgetPwdBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.ActivityEvent
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.android.synthetic.main.account_register_forget_pwd.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class RegisterForgetPwd : BaseActivity() {
    /**
     * Null until initViews binds the already inflated root view.
     */
    var binding: AccountRegisterForgetPwdBinding? = null
    /**
     * Starts as true and is overwritten from the intent extra in initToolbar; the same instance is
     * handed to the binding, so the layout follows the mode.
     */
    var isRegister = ObservableBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initToolbar runs, because initViews binds rootView and the
        // click wiring looks up views from this layout.
        setContentView(R.layout.account_register_forget_pwd)
        initToolbar()
    }

    override fun refresh() {

    }

    override fun initToolbar() {
        // A missing extra falls back to true, so the screen opens in register mode by default.
        isRegister.set(intent.getBooleanExtra("isRegister", true))
        setTitle(if (isRegister.get()) "注册" else "忘记密码")
        // initViews is called from here rather than from onCreate, so the flag is already read
        // when the binding receives it.
        initViews()
    }

    override fun initViews() {
        binding = AccountRegisterForgetPwdBinding.bind(rootView)
        binding?.isRegister = isRegister

        btnGetVerifyCode.setOnClickListener({
            val phone = tvPhone.text.toString()
            // The blank check runs before the format check, so an empty field gets its own message
            // instead of the invalid-number one.
            if (phone.isBlank()) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // The wait dialog is shown before either request, and every success and error handler
            // below dismisses it.
            waitDialog.setMessage("正在获取验证码...")
            waitDialog.show()
            // Only the endpoint differs between the two modes; the result handling in both
            // branches is identical.
            if (isRegister.get())
            //注册
                ApiRetrofit.getInstance().getVerifyCode(phone)
                        .subscribeOn(Schedulers.io())//在异步线程请求网络
                        .bindToLifecycle(mContext)//绑定生命周期
                        .observeOn(AndroidSchedulers.mainThread())
                        .forEach({
                            waitDialog.dismiss()
                            // A status of 1 means the code was sent; any other status shows the
                            // server's own msg text.
                            if (it.status == 1) {
                                ToastUtil.showToast("验证码发送成功,请注意查收")
                                // The countdown starts only on success, so after a failed request
                                // the button stays enabled for an immediate retry.
                                disEnableGetVerifyCode()
                            } else
                                ToastUtil.showToast(it.msg)
                        }, {
                            it.printStackTrace()
                            waitDialog.dismiss()
                            ToastUtil.showToast("获取验证码失败,请稍候重试")
                        })
            else
            //忘记密码
                ApiRetrofit.getInstance().getForgetPasswordVerifyCode(phone)
                        .subscribeOn(Schedulers.io())//在异步线程请求网络
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindToLifecycle(mContext)//绑定生命周期
                        .forEach({
                            waitDialog.dismiss()
                            if (it.status == 1) {
                                ToastUtil.showToast("验证码发送成功,请注意查收")
                                disEnableGetVerifyCode()
                            } else
                                ToastUtil.showToast(it.msg)
                        }, {
                            it.printStackTrace()
                            waitDialog.dismiss()
                            ToastUtil.showToast("获取验证码失败,请稍候重试")
                        })
        })

        // Checks run in a fixed order (phone blank, phone format, code, empty password, short
        // password), and the first failure shows its toast and stops; for example "12345" is
        // rejected as too short, while "123456" passes.
        btnPost.setOnClickListener({
            val phone = tvPhone.text.toString()
            val password = tvPassword.text.toString()
            val verifyCode = tvVerifyCode.text.toString()
            if (phone.isBlank()) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (verifyCode.isBlank()) {
                ToastUtil.showToast("请输入验证码")
                return@setOnClickListener
            }
            // This uses isEmpty rather than isBlank, so a password of only spaces passes here and
            // is judged only by the length check below.
            if (password.isEmpty()) {
                ToastUtil.showToast("请输入密码")
                return@setOnClickListener
            }
            if (password.length < 6) {
                ToastUtil.showToast("请输入6位以上密码")
                return@setOnClickListener
            }
            if (isRegister.get()) {
                waitDialog.setMessage("正在注册...")
                waitDialog.show()
                ApiRetrofit.getInstance().register(phone, password, verifyCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindToLifecycle(mContext)
                        .forEach({
                            waitDialog.dismiss()
                            if (it.status == 1) {
                                ToastUtil.showToast("注册成功")
                                // Going back closes this screen once registration succeeds.
                                mContext.onBackPressed()
                            } else
                                ToastUtil.showToast(it.msg)
                        }, {
                            waitDialog.dismiss()
                            val dialog = DialogHelp.getDialog(mContext).setTitle("错误")
                            // Timeouts and connection or host-lookup failures get fixed messages;
                            // any other error has its stack trace printed and its toString
                            // appended to the message.
                            when (it) {
                                is SocketTimeoutException -> dialog.setMessage("网络请求超时，请稍后重试")
                                is ConnectException, is UnknownHostException -> dialog.setMessage("无法连接到网络，请检查网络后重试")
                                else -> {
                                    it.printStackTrace()
                                    dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n" + it.toString())
                                }
                            }
                            // Because the dialog cannot be cancelled, the user has to choose.
                            // Retry calls btnPost again, which repeats every check and the request
                            // using whatever the fields contain at that moment.
                            dialog.setCancelable(false)
                                    .setPositiveButton("重新提交", { dialog, which ->
                                        btnPost.callOnClick()
                                    })
                                    .setNegativeButton("取消", { dialog, which ->
                                        dialog.dismiss()
                                    })
                                    .show()
                        })
            } else {
                waitDialog.setMessage("正在提交...")
                waitDialog.show()
                ApiRetrofit.getInstance().forgetPassword(phone, password, verifyCode)
                        .bindToLifecycle(mContext)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .forEach({
                            waitDialog.dismiss()
                            // As with registration, only status 1 counts as success; any other
                            // status shows the server's msg.
                            when (it.status) {
                                1 -> {
                                    ToastUtil.showToast("重置密码成功,请重新登录")
                                    mContext.onBackPressed()
                                }
                                else -> {
                                    ToastUtil.showToast(it.msg)
                                }
                            }
                        }, {
                            waitDialog.dismiss()
                            val dialog = DialogHelp.getDialog(mContext).setTitle("错误")
                            when (it) {
                                is SocketTimeoutException -> dialog.setMessage("网络请求超时，请稍后重试")
                                is ConnectException, is UnknownHostException -> dialog.setMessage("无法连接到网络，请检查网络后重试")
                                else -> {
                                    it.printStackTrace()
                                    dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n" + it.toString())
                                }
                            }
                            // The same non-cancellable retry-or-cancel dialog as in the register
                            // branch.
                            dialog.setCancelable(false)
                                    .setPositiveButton("重新提交", { dialog, which ->
                                        btnPost.callOnClick()
                                    })
                                    .setNegativeButton("取消", { dialog, which ->
                                        dialog.dismiss()
                                    })
                                    .show()
                        })
            }
        })
    }

    /**
     * The button is disabled and labelled with 60s right away. The observable then emits 60 down
     * to 1 on an io thread and sleeps one second after each value, so the label counts down over
     * about 60 seconds.
     */
    fun disEnableGetVerifyCode() {
        btnGetVerifyCode.isEnabled = false
        btnGetVerifyCode.text = "重新获取(60s)"
        // counts down from 60 to 1, one step per second
        Observable.create<Int> { subscriber ->
            for (i in 60 downTo 1) {
                // Each value is delivered on the main thread, where it rewrites the button text;
                // for example, 42 becomes "(42s)".
                subscriber.onNext(i)
                // The sleep runs on the io scheduler's thread, so the main thread is not blocked
                // while the countdown runs.
                Thread.sleep((1 * 1000).toLong())
            }
            // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no later
            // tick or completion touches the button.
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<Int>(ActivityEvent.DESTROY))
                .forEach(Action1<Int> { integer ->
                    btnGetVerifyCode.text = "重新获取(${integer}s)"
                }, { throwable -> println(throwable) }, Action0 { ->
                    btnGetVerifyCode.text = "获取验证码"
                    // Completion comes only after the tick for 1, so the button's text is reset
                    // and it is re-enabled about 60 seconds after the code was sent.
                    btnGetVerifyCode.isEnabled = true
                })
    }

}
