/*
 * Hosts three tab fragments in one container and switches tabs by hiding the previously shown
 * fragment and showing the selected one whenever the bound position value changes. On creation it
 * either adds fresh fragments or, after a restore, finds the existing ones by their class-name
 * tags. It then tries to log in with credentials kept in the config table, fetches contact info
 * and sets up the views. Contact info is written into UserInfo by refresh and read by the floating
 * button, which asks again while it is still missing.
 */
package com.telrevan.train2teacher

import android.app.Fragment
import android.content.DialogInterface
import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableInt
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import com.telrevan.train2teacher.account.CheckLoginStatusService
import com.telrevan.train2teacher.account.ChooseStage
import com.telrevan.train2teacher.account.LoginPage
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.dao.ConfigDao
import com.telrevan.train2teacher.databinding.MainPageBinding
import com.telrevan.train2teacher.information.InformationMainFragment
import com.telrevan.train2teacher.questionbank.QuestionBankMainFragment
import com.telrevan.train2teacher.userinfo.UserInfoMainFragment
import com.telrevan.train2teacher.utils.ActivityUtil
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.ConnectAlertDialog
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MainActivity : BaseActivity() {

    var binding: MainPageBinding? = null

    /**
     * Index into fragments of the visible tab, set through the binding; it starts at 0, which
     * matches the information fragment that onCreate shows.
     */
    var position: ObservableInt = ObservableInt(0)

    var fragments: Array<Fragment>? = null

    /**
     * Index shown before the latest change, so the callback knows which fragment to hide; it is
     * updated after every switch to stay in step with position.
     */
    var lastPosition: Int = 0

    /**
     * Handle of the latest contact-info request, kept so the button can tell whether a request is
     * still running.
     */
    var loadConnectInfo: Subscription? = null


    /**
     * 界面初始化
     */
    override fun initViews() {
        binding = MainPageBinding.bind(rootView)
        binding?.position = position
        // The callback indexes fragments, so it relies on onCreate filling that array before
        // initViews runs. For example, moving from 0 to 2 hides fragments[0], shows fragments[2],
        // then sets lastPosition to 2.
        position.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val transaction = fragmentManager.beginTransaction()
                transaction
                        .hide(fragments!![lastPosition])
                        .show(fragments!![position.get()])
                        .commit()
                lastPosition = position.get()
            }
        })

        val showConnectPanel = findViewById(R.id.showConnectPanel) as FloatingActionButton
        showConnectPanel.setOnClickListener {
            // Filled by refresh only after a successful reply, so it can still be null on an early
            // tap.
            if(UserInfo.mConnectInfo != null) {
                ConnectAlertDialog.build(mContext)
                        .setConnectQQ(UserInfo.mConnectInfo!!.qq)
                        .setConnectPhone(UserInfo.mConnectInfo!!.phone)
                        .show()
            } else {
                ToastUtil.showToast("正在加载,请稍候...")
                // Reissues the request once the last one has ended without data.
                if(loadConnectInfo == null || loadConnectInfo?.isUnsubscribed!!){
                    refresh()
                }
            }
        }
    }

    /**
     * toolbar 初始化
     */
    override fun initToolbar() {
        // Toolbar setup only delegates to initViews, so the whole view setup is reached through
        // this call from onCreate.
        this.initViews()
    }

    /**
     * 刷新函数
     */
    override fun refresh() {
        // Only status 1 stores data, so on any other status or an error mConnectInfo stays null
        // and the button asks again.
        loadConnectInfo = ApiRetrofit.getInstance()
                .loadAboutUs()
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if(it.status == 1) {
                                UserInfo.mConnectInfo = it.data
                            }
                        },
                        {
                            it.printStackTrace()
                        }
                );
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_page)

        // After recreation the fragment manager already holds the fragments, so they are looked up
        // by the same class-name tags used when adding them below, instead of being added twice.
        // The information tab is shown again to agree with position starting at 0.
        if (savedInstanceState != null) {
            val information = fragmentManager.findFragmentByTag(InformationMainFragment::class.java.name) as InformationMainFragment
            val questionBank = fragmentManager.findFragmentByTag(QuestionBankMainFragment::class.java.name) as QuestionBankMainFragment
            val userInfo = fragmentManager.findFragmentByTag(UserInfoMainFragment::class.java.name) as UserInfoMainFragment
            fragments = arrayOf(information, questionBank, userInfo)
            fragmentManager.beginTransaction()
                    .hide(questionBank)
                    .hide(userInfo)
                    .show(information)
                    .commit()
        }else{
            // Each new fragment is tagged with its class name so that the restore branch above can
            // find it later.
            val information = InformationMainFragment()
            val questionBank = QuestionBankMainFragment()
            val userInfo = UserInfoMainFragment()
            fragments = arrayOf(information, questionBank, userInfo)
            fragmentManager.beginTransaction()
                    .add(R.id.container, information, InformationMainFragment::class.java.name)
                    .add(R.id.container, questionBank, QuestionBankMainFragment::class.java.name)
                    .add(R.id.container, userInfo, UserInfoMainFragment::class.java.name)
                    .hide(questionBank)
                    .hide(userInfo)
                    .show(information)
                    .commit()
        }

        // Login and the contact-info request start before the views are set up; initToolbar comes
        // last, after fragments is assigned.
        autoLogin()

        this.refresh()
        this.initToolbar()
    }

    /**
     * 退出
     */
    override fun onBackPressed() {
        // Back finishes every activity tracked by the app manager, not just this one.
        ActivityUtil.getAppManager().finishAllActivity()
    }

    /**
     * 尝试用本地存储帐号登录
     */
    fun autoLogin(){
        //如果有用户信息则进行登录
        // A failed login may leave the username row alone, so the password row is what counts.
        if((applicationContext as App).daoSession.configDao.queryBuilder()
                        .where(ConfigDao.Properties.Key.eq("password")).count() > 0) {
            // Username and password are each read from the first matching config row.
            var username = (applicationContext as App).daoSession.configDao
                    .queryBuilder().where(ConfigDao.Properties.Key.eq("username"))
                    .build().list().first().value
            var password = (applicationContext as App).daoSession.configDao
                    .queryBuilder().where(ConfigDao.Properties.Key.eq("password"))
                    .build().list().first().value

            waitDialog.setMessage("正在登录...")
            waitDialog.show()
            ApiRetrofit.getInstance()
                    .login(username, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindToLifecycle(mContext)
                    .forEach({
                        waitDialog.dismiss()
                        // On status 1 the login-check service starts even when the reply carries
                        // no data.
                        if (it.status == 1) {
                            //开启登录状态检查服务
                            val intent = Intent(mContext, CheckLoginStatusService::class.java)
                            this.startService(intent)
                            if (it.data == null) {
                                ToastUtil.showToast("服务器错误,请稍候重试")
                            } else {
                                // Server fields are converted to Int before being kept in the
                                // shared UserInfo.
                                UserInfo.classType = it.data!!.l_id.toInt();
                                UserInfo.studentType = it.data!!.status.toInt();
                                UserInfo.phone = username
                                UserInfo.token = it.data?.token
                                UserInfo.isLogin.set(true)
                                // A user whose l_id equals 0 is sent on to choose a stage.
                                if(it.data?.l_id == 0){
                                    moveToNextPage(ChooseStage::class.java)
                                }
                            }
                        } else if (it.status == -1) {
                            // Status -1 means the account does not exist, so the whole config
                            // table is cleared before going to the login page.
                            DialogHelp.getDialog(mContext)
                                    .setMessage("当前帐号不存在,请核对或注册")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", DialogInterface.OnClickListener({ dialogInterface, i ->
                                        //清空配置表信息
                                        (applicationContext as App).daoSession.configDao.deleteAll()
                                        moveToNextPage(LoginPage::class.java)
                                    })).show()
                        } else {
                            // Any other status shows the server's message and deletes only the
                            // password row, so the next start skips auto-login while the username
                            // stays stored.
                            DialogHelp.getDialog(mContext)
                                    .setMessage(it.msg)
                                    .setCancelable(false)
                                    .setPositiveButton("确定", DialogInterface.OnClickListener { dialogInterface, i ->
                                        (applicationContext as App).daoSession.configDao.queryBuilder()
                                                .where(ConfigDao.Properties.Key.eq("password"))
                                                .buildDelete().executeDeleteWithoutDetachingEntities()
                                        moveToNextPage(LoginPage::class.java)
                                    })
                                    .show()
                        }
                    }, {
                // On a request error, retrying calls autoLogin again, which checks once more that
                // a password row exists.
                it.printStackTrace()
                waitDialog.dismiss()
                DialogHelp.getDialog(mContext).setTitle("登录失败")
                        .setMessage("因为网络,或者服务器的原因,登录失败了:(")
                        .setPositiveButton("我要再试试", DialogInterface.OnClickListener { dialogInterface, i ->
                            autoLogin()
                        }).setNegativeButton("算了,回头自己登录", null)
                        .show()
            })
        }
    }

}
