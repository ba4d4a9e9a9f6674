// Stand-in for Google Mobile Ads' InterstitialAd: no network, loads on the main looper, plays through at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StubAd;

public class InterstitialAd extends StubAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        StubAd.postLoad(() -> {
            if (callback != null) {
                callback.onAdLoaded(new InterstitialAd());
            }
        }, error -> {
            if (callback != null) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity) {
        play(false, null);
    }
}
