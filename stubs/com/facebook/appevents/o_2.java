// Stand-in for the Facebook app-events activity tracker (obfuscated name kept).
package com.facebook.appevents;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.facebook.m_2;

import java.util.List;

public final class o_2 {
    public static Activity b;
    /** Set while the game is in the background. */
    public static boolean c;
    public static m_2 d;

    /** The class name of the activity on top of this task, "" when unknown. */
    public static String a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
