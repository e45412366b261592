/*
 * Turns a Throwable from an RxJava error path into a modal error dialog whose message depends on
 * the exception type, then offers a retry through ReloadCallBack.reload or a return through the
 * activity's onBackPressed.
 */
package com.telrevan.train2teacher.data

import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.utils.DialogHelp

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.functions.Action1

class HttpErrorAction(internal var mContext: BaseActivity, internal var callBack: ReloadCallBack) : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        val dialog = DialogHelp.getDialog(mContext)
                .setTitle("错误")
        // Timeouts are checked first; refused connections and unresolved hosts share one message;
        // any other throwable is logged and its toString is shown.
        if (throwable is SocketTimeoutException) {
            dialog.setMessage("网络请求超时，请稍后重试")
        } else if (throwable is ConnectException || throwable is UnknownHostException) {
            dialog.setMessage("无法连接到网络，请检查网络后重试")
        } else {
            throwable.printStackTrace()
            dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n" + throwable.toString())
        }
        dialog.setCancelable(false)
                .setPositiveButton("重新加载") { _, _ -> callBack.reload() }
                .setNegativeButton("返回前页") { _, _ -> mContext.onBackPressed() }
                .show()
    }

    interface ReloadCallBack {
        fun reload()
    }
}
