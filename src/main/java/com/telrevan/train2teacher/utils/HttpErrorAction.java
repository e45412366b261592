/*
 * Handles errors from Rx subscriptions by showing a blocking dialog tied to a BaseActivity. The
 * exception type picks the message. The two buttons either hand control back through
 * ReloadCallBack or leave the screen via onBackPressed.
 */
package com.telrevan.train2teacher.utils;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.telrevan.train2teacher.base.BaseActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.functions.Action1;

public class HttpErrorAction implements Action1<Throwable> {
    BaseActivity mContext;
    ReloadCallBack callBack;
    public HttpErrorAction(@NonNull BaseActivity context,@NonNull ReloadCallBack reloadCallBack){
       mContext = context;
       callBack = reloadCallBack;
    }

    @Override
    public void call(Throwable throwable) {
        AlertDialog.Builder dialog = DialogHelp.getDialog(mContext).setTitle("错误");
        // Timeouts are checked first. Connect failures and unresolved hosts share one message, and
        // any other error shows throwable.toString() so its detail reaches the user.
        if(throwable instanceof SocketTimeoutException){
            dialog.setMessage("网络请求超时，请稍后重试");
        }else if(throwable instanceof ConnectException || throwable instanceof UnknownHostException){
            dialog.setMessage("无法连接到网络，请检查网络后重试");
        }else{
            dialog.setMessage("服务器出问题了，请稍后重试\n错误信息：\n" + throwable.toString());
        }
        // The dialog is not cancelable, so it closes only through one of the two buttons and the
        // user must pick reload or back.
        dialog.setCancelable(false)
                .setPositiveButton("重新加载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callBack.reload();
                    }
                })
                .setNegativeButton("返回前页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mContext.onBackPressed();
                    }
                }).show();
    }

    /**
     * Supplied by the caller; reload runs when the user taps the positive button.
     */
    public interface ReloadCallBack{
        void reload();
    }
}
