package app.base;

import android.app.Activity;

/**
 * Keeps the game's activity for the base layer once it is created.
 */
public abstract class BaseInitializer {
    public static Activity activity;

    public static void init(Activity activity) {
        BaseInitializer.activity = activity;
    }
}
