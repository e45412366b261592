// Stand-in for the Pgyer update service: no update is looked for, so (un)registering does nothing.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    public static void register(Activity activity) {
    }

    public static void unregister() {
    }
}
