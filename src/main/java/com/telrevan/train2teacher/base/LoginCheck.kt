/*
 * Callers test the result before going on. The value comes only from UserInfo.token. In the
 * dialog, the login button moves to LoginPage through moveToNextPage, while the other button is
 * given no listener.
 */
package com.telrevan.train2teacher.base

import com.telrevan.train2teacher.account.LoginPage
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.utils.DialogHelp

/**
 * The login check of the question bank and me tabs: false, with a dialog offering the login page, when logged out.
 */
fun BaseFragment.checkLogin(): Boolean {
    // A blank token counts as logged out. The call returns false at once and does not wait for
    // the login dialog.
    val result = !UserInfo.token.isBlank()
    if (!result) {
        DialogHelp.getDialog(mContext)
                .setTitle("提示")
                .setMessage("需要登录后才能继续操作")
                .setPositiveButton("立即登录") { dialog, _ ->
                    moveToNextPage(LoginPage::class.java)
                }.setNegativeButton("暂不登录", null).show()
    }
    return result
}
