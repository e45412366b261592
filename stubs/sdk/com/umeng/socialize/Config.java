// Stand-in for the Umeng share SDK: its settings, here the dialog the app hands over for a share.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
