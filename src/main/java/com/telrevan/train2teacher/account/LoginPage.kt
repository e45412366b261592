/*
 * Signs a user in with phone and password, prefilling both from the credentials the previous
 * successful login saved in the config table. After local checks, the login request runs off the
 * main thread. On success it fills UserInfo and starts CheckLoginStatusService. It clears the exam
 * caches when the phone differs from the saved one, then rewrites the saved credentials. It routes
 * to MainActivity, or to ChooseStage when l_id is 0. Network errors open a dialog whose retry
 * replays the login button.
 */
package com.telrevan.train2teacher.account

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.widget.EditText
import android.widget.TextView
import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.MainActivity
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.Config
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.dao.ConfigDao
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.CleanEditText
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginPage : BaseActivity() {

    /**
     * Stays empty unless the config table has rows; it is compared with the submitted phone to
     * decide whether cached exam data belongs to another account.
     */
    var savedPhone : String = ""//用于判断此次登陆是否是换号了...

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_login_page)
        initToolbar()
    }

    override fun initViews() {
        // Prefills only when earlier credentials exist. For example, after a login with one number
        // the table holds a username row and a password row, so both fields are filled and
        // savedPhone equals that number.
        if ((applicationContext as App).daoSession.configDao.count() > 0) {
            savedPhone = (applicationContext as App).daoSession.configDao.queryBuilder().where(ConfigDao.Properties.Key.eq("username"))
                    .build().list().first().value
            findViewById<CleanEditText>(R.id.tvPhone).setText(savedPhone)
            // first() throws when there is no password row; the catch leaves the password field
            // empty while the phone stays filled.
            try {
                findViewById<EditText>(R.id.tvPassword).setText(
                        (applicationContext as App).daoSession.configDao.queryBuilder().where(ConfigDao.Properties.Key.eq("password"))
                                .build().list().first().value
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<TextView>(R.id.toRegister).setOnClickListener {
            val bundle = Bundle()
            // The same screen opens from both links, told apart only by the isRegister flag.
            bundle.putBoolean("isRegister", true)
            moveToNextPage(RegisterForgetPwd::class.java, bundle)
        }
        findViewById<TextView>(R.id.toForgetPwd).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isRegister", false)
            moveToNextPage(RegisterForgetPwd::class.java, bundle)
        }
        findViewById<AppCompatButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener {
            val phone = findViewById<CleanEditText>(R.id.tvPhone).text.toString()
            val password = findViewById<EditText>(R.id.tvPassword).text.toString()
            // Checks run in order and stop at the first failure: blank phone, phone rejected by
            // StringUtils.isPhone, empty password, then a password under 6 characters. So "12345"
            // is refused with no request sent.
            if (phone.isBlank()) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            } else if (!StringUtils.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                ToastUtil.showToast("请输入密码")
                return@setOnClickListener
            } else if (password.length < 6) {
                ToastUtil.showToast("密码错误")
                return@setOnClickListener
            }
            waitDialog.setMessage("正在登录...")
            waitDialog.show()

            ApiRetrofit.getInstance().login(findViewById<CleanEditText>(R.id.tvPhone).text.toString(), findViewById<EditText>(R.id.tvPassword).text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindToLifecycle(mContext)
                    .forEach({ loginResult ->
                        waitDialog.dismiss()
                        if (loginResult.status == 1) {
                            // Starts for any status-1 reply, before the data check, so it also
                            // starts when data is null.
                            startService(Intent(mContext,CheckLoginStatusService::class.java))
                            if (loginResult.data == null) {
                                ToastUtil.showToast("服务器错误,请稍候重试")
                            } else {
                                //保存关键数据
                                val data = loginResult.data!!
                                // UserInfo is filled first. If phone differs from savedPhone, the
                                // cached exam tags and questions are deleted. The config table is
                                // then emptied so it holds only this phone and password, which the
                                // next visit prefills.
                                UserInfo.classType = data.l_id
                                UserInfo.studentType = data.status
                                UserInfo.phone = phone
                                UserInfo.token = data.token
                                //如果这次账号与上次登陆的账号不同 则删除本地数据
                                if (savedPhone != phone) {
                                    (applicationContext as App).daoSession.examTagDao.deleteAll()
                                    (applicationContext as App).daoSession.examQuestionDao.deleteAll()
                                }
                                //保存当前帐号密码
                                (applicationContext as App).daoSession.configDao.deleteAll()
                                (applicationContext as App).daoSession.configDao.insert(Config("username", phone))
                                (applicationContext as App).daoSession.configDao.insert(Config("password", password))

                                // An l_id of 0 opens ChooseStage without setting isLogin, and this
                                // page is not finished, so backing out returns here. Any other
                                // value goes straight to MainActivity, clearing the activities
                                // above it.
                                if (data.l_id != 0) {
                                    UserInfo.isLogin.set(true)
                                    moveToNextPage(MainActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    finish()
                                } else {
                                    moveToNextPage(ChooseStage::class.java)
                                }

                            }
                        } else if (loginResult.status == -1) {
                            // Status -1 gets a local message; any other status that is not 1 shows
                            // the server's msg.
                            ToastUtil.showToast("当前帐号不存在,请核对或注册")
                        } else {
                            ToastUtil.showToast(loginResult.msg)
                        }
                    }) {
                        it.printStackTrace()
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
                        // Retry calls callOnClick on the login button, so validation and the
                        // request run again with the current field contents.
                        dialog.setCancelable(false)
                                .setPositiveButton("重新提交", { dialogInterface, which ->
                                    findViewById<AppCompatButton>(R.id.btnLogin).callOnClick()
                                })
                                .setNegativeButton("取消", { dialogInterface, which ->
                                    dialogInterface.dismiss()
                                }).show()
                    }

        }
    }

    override fun refresh() {

    }

    override fun initToolbar() {
        setTitle("登录")
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from ChooseStage or RegisterForgetPwd. So it
        // also runs after a login that filled UserInfo but routed to ChooseStage.
        UserInfo.cleanData()
    }

}
