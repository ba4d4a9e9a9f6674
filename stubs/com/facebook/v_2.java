// Stand-in for the Facebook SDK core (obfuscated name kept): a sign-in service, so no key and no network.
package com.facebook;

import android.content.Context;

import java.util.HashSet;

public final class v_2 {
    /** Debug output switch. */
    public static boolean h;
    /** Enabled log categories. */
    public static final HashSet<LoggingBehavior> b = new HashSet<>();
    /** The application context, set by k. */
    public static Context a;

    /** Initialises the SDK and tells the callback at once. */
    public static synchronized void k(Context context, m_2 callback) {
        a = context.getApplicationContext();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
