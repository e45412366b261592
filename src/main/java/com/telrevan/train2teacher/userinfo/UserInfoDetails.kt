/*
 * Shows the student's profile in a data-bound layout. onCreate sets the layout and calls
 * initToolbar, which sets the title and runs initViews; initViews binds the layout and then calls
 * refresh, so binding is set before refresh uses it. For studentType 1 only the phone is shown,
 * and any other type loads the full record from the server.
 */
package com.telrevan.train2teacher.userinfo

import android.os.Bundle

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.databinding.UserinfoDetailsBinding
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserInfoDetails: BaseActivity() {

    /**
     * Set in initViews; reading it before then throws.
     */
    lateinit var binding: UserinfoDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.userinfo_details)
        initToolbar()
    }

    override fun initViews() {
        binding = UserinfoDetailsBinding.bind(rootView)
        refresh()
    }

    override fun refresh() {
        if (UserInfo.studentType == 1) {
            // showOff false keeps the extra fields out of view, since type 1 only gets the phone.
            binding.showOther = false
            binding.phone = UserInfo.phone
        } else {
            binding.showOther = true
            ApiRetrofit.getInstance().getStudentInfo(UserInfo.phone)
                    .bindToLifecycle(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Any status other than 1 leaves the shown data as it was, with no
                        // message.
                        if (it.status == 1) {
                            binding.data = it.data
                        }
                    },{
                        // Only a failed request lands here, and it shows a toast asking the user
                        // to try again later.
                        ToastUtil.showToast("加载学员资料失败,请稍后重试")
                        it.printStackTrace()
                    })
        }
    }

    override fun initToolbar() {
        setTitle("学员资料")
        initViews()
    }
}
