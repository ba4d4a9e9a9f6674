// Stand-in base of the Google Mobile Ads full-screen ads: load posting, paid events and play-through.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.function.Consumer;

public abstract class StubAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected StubAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Posts on the main looper: onFailed with MobileAds.nextLoadError (consumed) if set, else onLoaded. */
    public static void postLoad(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = MobileAds.nextLoadError;
            if (error != null) {
                MobileAds.nextLoadError = null;
                onFailed.accept(error);
            } else {
                onLoaded.run();
            }
        });
    }

    static void firePaid(OnPaidEventListener listener) {
        if (listener != null) {
            listener.onPaidEvent(new AdValue(AdValue.PRECISE, "USD", MobileAds.paidValueMicros));
        }
    }

    /** Plays the ad through synchronously; rewarded kinds pass true and their reward listener. */
    protected void play(boolean rewarded, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        firePaid(paidListener);
        if (rewarded) {
            if (MobileAds.closeEarly) {
                MobileAds.closeEarly = false;
            } else if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            }
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
