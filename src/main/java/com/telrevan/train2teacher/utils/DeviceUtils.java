/*
 * Reads display metrics through the app context; dp2Px rounds dp times density, so 10dp at density
 * 2.75 becomes 28px.
 */
package com.telrevan.train2teacher.utils;

import com.telrevan.train2teacher.App;

public class DeviceUtils {
    public static int dp2Px(float dp) {
        return Math.round(dp * App.getContext().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
