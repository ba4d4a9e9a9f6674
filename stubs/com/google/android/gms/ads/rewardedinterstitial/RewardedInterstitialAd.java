// Stand-in for Google Mobile Ads' RewardedInterstitialAd: no network, loads on the main looper, plays through at once.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubAd;

public class RewardedInterstitialAd extends StubAd {
    private RewardedInterstitialAd() {
    }

    /**
     * Ignores its context, unit ID and request and never reaches the network, unlike the SDK's
     * load.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        StubAd.postLoad(() -> {
            if (callback != null) {
                callback.onAdLoaded(new RewardedInterstitialAd());
            }
        }, error -> {
            if (callback != null) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        play(true, listener);
    }
}
