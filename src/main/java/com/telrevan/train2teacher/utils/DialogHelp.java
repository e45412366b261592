/*
 * Builds dialogs without showing them: the alert builders carry the app's dialog theme and an
 * optional message and leave buttons and show() to the caller, and the wait dialog also needs its
 * own show() call.
 */
package com.telrevan.train2teacher.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.telrevan.train2teacher.R;

public class DialogHelp {
    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context, R.style.ResetAlertDialogTheme);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return getDialog(context).setMessage(message);
    }

    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
