// Stand-in for Google Mobile Ads' MobileAds: initialization plus the test controls of these stand-ins.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** When set, the next AdMob load of any kind fails with it; reset once used. */
    public static LoadAdError nextLoadError;
    /** When true, the next rewarded show is dismissed before the reward; reset once used. */
    public static boolean closeEarly;
    /** Value carried by the paid event of a shown ad or a banner impression. */
    public static long paidValueMicros;
    public static boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
