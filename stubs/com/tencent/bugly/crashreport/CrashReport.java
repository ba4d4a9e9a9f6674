// Stand-in for Tencent Bugly's crash reporter: nothing is uploaded; it keeps the app id it was started with.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static String appId;

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
    }
}
