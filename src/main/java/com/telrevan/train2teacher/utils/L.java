/*
 * Writes error-level log lines, all under one fixed tag.
 */
package com.telrevan.train2teacher.utils;

import android.util.Log;

/**
 * Log helper under one tag.
 */
public class L {
    private static final String TAG = "train2teacher";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
