// Stand-in for Tencent Bugly's crash reporter: starting it does nothing, and nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
