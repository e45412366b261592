// Stand-in for the Pgyer crash-report service: no reports are sent, so registering does nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
