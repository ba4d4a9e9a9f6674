package com.facebook.appevents.b;

import android.app.Activity;

/**
 * Holds the activity that the engine's ad commands run on.
 */
public abstract class AdSourceUtils {
    public static Activity activity;

    public static void init(Activity activity) {
        AdSourceUtils.activity = activity;
    }
}
