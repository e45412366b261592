/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.telrevan.train2teacher.utils;

import android.widget.Toast;

import com.telrevan.train2teacher.App;

public class ToastUtil {
    public static void showToast(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
