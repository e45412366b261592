/*
 * Shows the app's contact information and opens a dialog with the phone and QQ contact on request.
 * Startup runs onCreate, which sets the layout, then initToolbar, which sets the title and calls
 * initViews, which binds the layout and calls refresh. Values already held in the shared
 * UserInfo.mConnectInfo are shown at once. Otherwise a wait dialog covers the page until refresh
 * stores the server's answer both there and in the binding.
 */
package com.telrevan.train2teacher.userinfo

import android.content.DialogInterface
import android.os.Bundle
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.HttpErrorAction
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.ConnectInfo
import com.telrevan.train2teacher.data.bean.HttpResult
import com.telrevan.train2teacher.databinding.InformationAboutUsBinding
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.ConnectAlertDialog
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AboutUs : BaseActivity(){

    var binding: InformationAboutUsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.information_about_us)
        initToolbar()
    }

    override fun initViews() {
        // Binding to rootView needs the layout from setContentView, so initViews must run after
        // it, as the call through initToolbar in onCreate arranges.
        binding = InformationAboutUsBinding.bind(rootView);
        // The request's result is delivered on the main thread, so it cannot arrive before the
        // wait dialog below has been shown.
        refresh()

        if (UserInfo.mConnectInfo == null) {
            waitDialog.setMessage("正在加载...")
            waitDialog.show()
        } else {
            binding?.info = UserInfo.mConnectInfo
        }

        findViewById(R.id.showConnectPanel).setOnClickListener {
            // Until the contact info has loaded there is nothing to show, as on the main page.
            if (UserInfo.mConnectInfo == null) {
                ToastUtil.showToast("正在加载,请稍候...")
                return@setOnClickListener
            }
            ConnectAlertDialog.build(mContext)
                    .setConnectPhone(UserInfo.mConnectInfo.phone)
                    .setConnectQQ(UserInfo.mConnectInfo.qq)
                    .show()
        }
    }

    override fun refresh() {
        ApiRetrofit.getInstance()
                .loadAboutUs()
                .bindToLifecycle<HttpResult<ConnectInfo>>(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failed request closes the wait dialog too, before the error dialog shows.
                .doOnError { waitDialog.dismiss() }
                .subscribe({
                    if (it.status == 1){
                        UserInfo.mConnectInfo = it.data
                        binding?.info = it.data
                    } else {
                        // The wait dialog is showing only when nothing was cached, so a failed
                        // status offers a reload only when the page has no data; with cached data
                        // it stays silent.
                        if(waitDialog.isShowing) {
                            DialogHelp.getDialog(mContext)
                                    .setMessage("加载联系信息失败")
                                    .setPositiveButton("重新加载", { dialogInterface: DialogInterface, i: Int -> refresh() })
                                    .setNegativeButton("返回前页",null)
                                    .setCancelable(false)
                                    .show()
                        }
                    }

                    // Runs after the check above in both branches, so the decision about the retry
                    // dialog still sees the wait dialog open.
                    waitDialog.dismiss()
                }, HttpErrorAction(mContext, object : HttpErrorAction.ReloadCallBack {
                    // Handed to HttpErrorAction so that its reload path runs the same request
                    // again.
                    override fun reload() {
                        refresh()
                    }
                }))
    }

    override fun initToolbar() {
        setTitle( "关于我们")
        initViews()
    }
}
