// Stand-in for the Umeng share SDK's entry point: no platform app is called, so no result comes back to handle.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    /**
     * Gives a new instance on every call; the SDK keeps one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
