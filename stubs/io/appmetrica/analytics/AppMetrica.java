// Stand-in for AppMetrica: nothing is sent; it keeps the config it was activated with.
package io.appmetrica.analytics;

import android.content.Context;

public final class AppMetrica {
    public static AppMetricaConfig config;

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }
}
