package app.utils;

import android.app.Activity;

import game.GameTask;

import com.facebook.LoggingBehavior;
import com.facebook.v_2;

import app.util.AppUtils;

import auth.AccessTokenHolder;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class AppHelper {

    public static final ArrayList pendingItems = new ArrayList();
    public static final ArrayList pendingCallbacks = new ArrayList();
    public static final ArrayList queue = new ArrayList();
    public static final AccessTokenHolder lock = new AccessTokenHolder(6, null);

    public static Activity activity;
    public static int retryCount = 0;
    public static Thread checkThread = null;

    public static String capitalize(String s) {
        // An empty string gives ""; only the first character is changed.
        if(s.length() == 0) return "";
        char first = s.charAt(0);
        if(Character.isUpperCase(first))
            return s;
        else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /*
     * Starts the check thread, at most 3 times per session and 20 times overall
     */
    public static void startCheckThread() {
        // The persisted count is read on every call, even when a thread is already running.
        int checkGFTimes = AppUtils.getIntPref("checkGFTimes_LY", 0);
        // If we already have a thread running, don't start another
        if(checkThread != null && checkThread.isAlive()) {
            return;
        }
        // This counts every call that gets past the alive check, including the ones refused just
        // below.
        retryCount += 1;

        // shouldn't open more than 3 times per session
        if(retryCount > 3 || checkGFTimes >= 20) {
            return;
        }

        // The stored count goes up before the thread starts, so a start counts even if the thread
        // fails.
        AppUtils.putIntPref(checkGFTimes + 1, "checkGFTimes_LY");

        // start the check thread
        checkThread = new Thread(new GameTask(7));
        checkThread.start();
    }

    /**
     * Enables or disables debugging output to the device log.
     *
     * @param enabled Set to true to turn on debug output
     */
    public static void setFacebookDebugEnabled(final boolean enabled) {
        v_2.h = enabled;
        if(enabled) {
            // Only enabling adds behaviors; passing false leaves earlier entries in the set.
            LoggingBehavior facebookLogEvent = LoggingBehavior.APP_EVENTS;
            HashSet behaviors = v_2.b;
            // Changes to the shared set happen under its own lock. The warning level is added
            // whenever debug info is on.
            synchronized (behaviors) {

                behaviors.add(facebookLogEvent);
                if(behaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO) && !behaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)) {
                    behaviors.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
                }
            }
        }
    }
}
