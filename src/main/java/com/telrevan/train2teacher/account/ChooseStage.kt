/*
 * Lets a logged-in user pick a class type and submits it to the server as soon as it changes. The
 * layout is bound to the observable classType, and its change callback drives postClassType. A
 * successful reply copies the value into UserInfo, marks the session logged in, wipes the cached
 * exam tags and questions, and opens MainActivity. Network failures show a non-cancelable dialog
 * that can resend.
 */
package com.telrevan.train2teacher.account

import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableInt
import android.os.Bundle
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.MainActivity
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.databinding.AccountChooseStageBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChooseStage : BaseActivity() {

    var binding: AccountChooseStageBinding? = null

    /**
     * Starts at 0; ObservableInt only notifies when the value actually changes, so selecting the
     * value already held (0 at first) sends no request.
     */
    var classType : ObservableInt = ObservableInt(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes before initToolbar, which calls initViews to bind the views of this layout.
        setContentView(R.layout.account_choose_stage)
        initToolbar()
    }

    override fun initViews() {
        binding = AccountChooseStageBinding.bind(rootView)
        binding?.classType = classType
        // Every change to classType coming from the bound layout is posted at once, with no
        // confirm step.
        classType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                postClassType()
            }
        })
    }

    fun postClassType() {
        waitDialog.setMessage("正在提交...")
        waitDialog.show()
        // Sends the current value with UserInfo.phone; the request runs on the IO scheduler, the
        // reply arrives on the main thread, and the subscription ends with the activity's
        // lifecycle.
        ApiRetrofit.getInstance().setClassType(UserInfo.phone, classType.get())
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach({ httpResult ->
                    waitDialog.dismiss()
                    // Only status 1 commits the choice locally; any other status leaves UserInfo
                    // unchanged and shows the server's msg.
                    if (httpResult.status == 1) {
                        UserInfo.classType = classType.get()
                        UserInfo.isLogin.set(true)
                        ToastUtil.showToast("设置成功")
                        //删除缓存
                        (applicationContext as App).daoSession.examTagDao.deleteAll()
                        (applicationContext as App).daoSession.examQuestionDao.deleteAll()
                        // CLEAR_TOP together with finish() keeps this page off the back stack.
                        moveToNextPage(MainActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        finish()
                    } else {
                        ToastUtil.showToast(httpResult.msg)
                    }
                }) {
                    waitDialog.dismiss()
                    val dialog = DialogHelp.getDialog(mContext).setTitle("错误")
                    if (it is SocketTimeoutException) {
                        dialog.setMessage("网络请求超时，请稍后重试")
                    } else if (it is ConnectException || it is UnknownHostException) {
                        dialog.setMessage("无法连接到网络，请检查网络后重试")
                    } else {
                        it.printStackTrace()
                        dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n$it")
                    }
                    // Retry reads classType again, so it resends whatever is selected when the
                    // button is pressed.
                    dialog.setCancelable(false)
                            .setPositiveButton("重新提交", { dialogInterface, which ->
                                postClassType()
                            })
                            .setNegativeButton("取消", { dialogInterface, which ->
                                dialogInterface.dismiss()
                            }).show()
                }
    }

    override fun refresh() {

    }

    override fun initToolbar() {
        setTitle("选择阶段")
        initViews()
    }


}
