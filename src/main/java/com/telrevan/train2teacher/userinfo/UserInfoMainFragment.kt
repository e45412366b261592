/*
 * Shows the Me page: the login button, links to the account pages, and the user's phone, name and
 * unread message badge. The layout follows the observable UserInfo.isLogin, so logging in or out
 * changes it without rebinding. refresh writes the phone and name, then fetches the unread count
 * only while logged in, and runs on onResume and whenever the fragment is shown again. Several
 * links pass through checkLogin before opening their page, and the two recruit links open
 * InformationDetails only once their item is loaded.
 */
package com.telrevan.train2teacher.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telrevan.train2teacher.account.LoginPage
import com.telrevan.train2teacher.account.Setting
import com.telrevan.train2teacher.base.BaseFragment
import com.telrevan.train2teacher.base.checkLogin
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.InformationRecruitGeneral
import com.telrevan.train2teacher.databinding.UserinfoMainFragmentBinding
import com.telrevan.train2teacher.information.InformationDetails
import com.telrevan.train2teacher.utils.StringUtils
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Me page. The binding follows UserInfo.isLogin; phone, name and the unread badge are refreshed
 * when the page resumes or is shown.
 */
class UserInfoMainFragment : BaseFragment() {
    var binding: UserinfoMainFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserinfoMainFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        val b = binding!!
        // Passes the observable itself, so the layout follows later login changes.
        b.setIsLogin(UserInfo.isLogin)
        b.btnLoginState.setOnClickListener {
            // When logged in the button logs out and refreshes the shown details; otherwise it
            // opens the login page.
            if (UserInfo.isLogin.get()) {
                UserInfo.cleanData()
                refresh()
            } else {
                moveToNextPage(LoginPage::class.java)
            }
        }
        b.llTopShow.setOnClickListener { moveToNextPage(Setting::class.java) }
        // These pages open only when checkLogin passes; the exam log, about and recruit links skip
        // that check.
        b.toUserInfoDetails.setOnClickListener { if (checkLogin()) moveToNextPage(UserInfoDetails::class.java) }
        b.toMineCollcet.setOnClickListener { if (checkLogin()) moveToNextPage(MineCollect::class.java) }
        b.toCommentList.setOnClickListener { if (checkLogin()) moveToNextPage(CommentList::class.java) }
        b.toMessageList.setOnClickListener { if (checkLogin()) moveToNextPage(MessageList::class.java) }
        b.toFeelBack.setOnClickListener { if (checkLogin()) moveToNextPage(FeelBack::class.java) }
        b.toExamLog.setOnClickListener { moveToNextPage(ExamLogList::class.java) }
        b.toAboutUs.setOnClickListener { moveToNextPage(AboutUs::class.java) }
        b.toRecruit.setOnClickListener { showRecruit(UserInfo.showsInformation) }
        // Same handler as toRecruit but with the second loaded item.
        b.toStudentBook.setOnClickListener { showRecruit(UserInfo.showsInformation2) }
    }

    /**
     * Opens a recruit item that BaseActivity.checkInformation has loaded; does nothing before that.
     */
    fun showRecruit(info: InformationRecruitGeneral?) {
        // Nothing happens while the item is still null.
        info ?: return
        val bundle = Bundle()
        bundle.putInt("type", info.getType())
        bundle.putInt("id", info.g_id)
        bundle.putString("title", info.gen_title)
        bundle.putBoolean("showComments", info.canComment())
        moveToNextPage(InformationDetails::class.java, bundle)
    }

    override fun refresh() {
        // Phone and name are written before the login check, so they are updated even after
        // logging out.
        binding!!.tvPhone.text = UserInfo.phone
        // When the user name is empty, the phone number is shown in its place.
        binding!!.tvUserName.text = if (StringUtils.isEmpty(UserInfo.userName)) UserInfo.phone else UserInfo.userName
        if (!UserInfo.isLogin.get()) {
            // Logged out users get a cleared badge without a network request.
            binding!!.mBadgeView.setBadgeCount(0)
            return
        }
        ApiRetrofit.getInstance().unReadCount(UserInfo.phone)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only status 1 changes the badge; any other status leaves the old count.
                    if (it.status == 1) binding!!.mBadgeView.setBadgeCount(it.data!!)
                }, {
                    it.printStackTrace()
                })
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the page refreshes here too.
        if (!hidden) refresh()
    }

    override fun initToolbar() {
    }
}
