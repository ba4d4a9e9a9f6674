package com.facebook.appevents.a;

import android.app.Activity;

import ads.AdController;
import ads.AdProvider;

import java.util.HashMap;

/**
 * The game's ad registry: controllers by ad unit, providers by type code, and the activity's
 * lifecycle handed on to every controller.
 */
public abstract class AdUtils {
    public static Activity activity;
    private static final HashMap<String, AdController> controllers = new HashMap<>();
    private static final HashMap<String, AdProvider> providers = new HashMap<>();

    public static void setActivity(Activity activity) {
        AdUtils.activity = activity;
    }

    /** Controllers by ad unit. */
    public static HashMap<String, AdController> controllers() {
        return controllers;
    }

    /** Providers by type code. */
    public static HashMap<String, AdProvider> providers() {
        return providers;
    }

    public static void onStart() {
        for (AdController controller : controllers.values()) {
            controller.onStart();
        }
    }

    public static void onResume() {
        for (AdController controller : controllers.values()) {
            controller.onResume();
        }
    }

    public static void onPause() {
        for (AdController controller : controllers.values()) {
            controller.onPause();
        }
    }

    public static void onStop() {
        for (AdController controller : controllers.values()) {
            controller.onStop();
        }
    }

    public static void onDestroy() {
        for (AdController controller : controllers.values()) {
            controller.onDestroy();
            controller.destroy();
        }
    }

    /** Every controller hears the press; none consumes it, so this returns false. */
    public static boolean onBackPressed() {
        for (AdController controller : controllers.values()) {
            controller.onBackPressed();
        }
        return false;
    }
}
