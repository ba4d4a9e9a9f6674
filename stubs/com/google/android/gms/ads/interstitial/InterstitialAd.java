// Stand-in for Google Mobile Ads' InterstitialAd: no network, loads on the main looper, plays through at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StubAd;

public class InterstitialAd {
    private final StubAd ad;

    private InterstitialAd(String adUnitId) {
        ad = new StubAd(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        StubAd.postLoad(() -> {
            if (callback != null) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        }, error -> {
            if (callback != null) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return ad.callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        ad.paidListener = listener;
    }

    public String getAdUnitId() {
        return ad.adUnitId;
    }

    public void show(Activity activity) {
        ad.show(false, null);
    }
}
