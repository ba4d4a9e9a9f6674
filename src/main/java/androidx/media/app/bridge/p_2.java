package androidx.media.app.bridge;

import android.app.Activity;

/**
 * Bridge for messages from Java to the engine.
 */
public final class p_2 {
    public static Activity activity;

    public static void init(Activity activity) {
        p_2.activity = activity;
    }

    /** Hands a named message with its payload to the engine. */
    public static native void SendMessage2Cpp(String message, String payload);
}
