package sdk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets up the analytics SDK for the main process.
 */
public abstract class SdkInitializer {
    public static boolean initialized = false;

    public static void initialize(Context context) {
        FirebaseAnalytics.getInstance(context);
        initialized = true;
    }
}
