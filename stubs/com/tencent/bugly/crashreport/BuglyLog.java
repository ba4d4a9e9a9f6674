// Stand-in for Tencent Bugly's log: lines go to the Android log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class BuglyLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
