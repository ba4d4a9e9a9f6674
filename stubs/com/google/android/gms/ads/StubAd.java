// Stand-in base of the Google Mobile Ads full-screen ads: load posting, paid events and play-through.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.function.Consumer;

public abstract class StubAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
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
            // precision 3, which ListenerAdapter names PRECISE
            listener.onPaidEvent(new AdValue(3, "USD", MobileAds.paidValueMicros));
        }
    }

    /** Plays the ad through synchronously; rewarded kinds pass true and their reward listener. */
    protected void play(boolean rewarded, OnUserEarnedRewardListener rewardListener) {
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
