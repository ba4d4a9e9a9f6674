/*
 * Receives an interstitial load result and routes it by kind to the owner held in target: 0 for
 * InterstitialAdController, 1 for InterstitialHolder, and any other value for
 * InterstitialCallbackHolder. On success the ad is stored or passed on, and a full-screen content
 * callback is attached before the listeners are told. On failure the controller's ad is cleared,
 * or the code and text go to the holder's load listener.
 */
package ads2;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapters.ListenerAdapter;
import mediation.InterstitialHolder;
import mediationcallback.InterstitialCallbackHolder;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Picks the branch in both handleLoaded and onAdFailedToLoad.
     */
    public final int kind;

    /**
     * Its runtime type must match kind, or the cast in the chosen branch throws
     * ClassCastException.
     */
    public final Object target;

    public InterstitialLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void handleLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0: {
                    final InterstitialAdController parent = (InterstitialAdController) target;

                    // Stored where onPreload, preload and showAd3 read it.
                    parent.interstitialAd = interstitialAd;
                    interstitialAd.setOnPaidEventListener(new ListenerAdapter(this, 25));
                    if (parent.interstitialAd != null) {
                    parent.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(parent, 1));
                    }

                    parent.onAdLoaded();

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, parent.placement);
                    mFirebaseAnalytics.a(params,"InterstitialAd_loaded");
                    break;
            }
            case 1: {
                InterstitialLoadCallback callback = this;
                // Each holder branch calls the SDK base method first. It then notifies
                // loadListener, attaches the holder's own full-screen callback and passes the ad
                // through adReceiver. The extra listener is optional and skipped when null.
                super.onAdLoaded(interstitialAd);
                final InterstitialHolder holder = (InterstitialHolder)callback.target;

                holder.loadListener.onAdLoaded();

                interstitialAd.setFullScreenContentCallback(holder.fullScreenCallback);
                holder.adReceiver.receive(interstitialAd);
                if (holder.listener != null) {
                    holder.listener.onAdLoaded();
                }
                break;
            }
            default: {
                InterstitialLoadCallback callback2 = this;
                super.onAdLoaded(interstitialAd);
                final InterstitialCallbackHolder holder2 = (InterstitialCallbackHolder) callback2.target;

                holder2.loadListener.onAdLoaded();

                interstitialAd.setFullScreenContentCallback(holder2.fullScreenCallback);
                holder2.adReceiver.receive(interstitialAd);

                if (holder2.listener != null) {
                    holder2.listener.onAdLoaded();
                }
                break;
            }
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0: {
                    final InterstitialAdController parent = (InterstitialAdController) target;

                    parent.interstitialAd = null;
                    // The message is the code in 【】 followed by the SDK message, e.g. code 2 gives
                    // "【2】" plus the text. The flag is true only for ERROR_CODE_NO_FILL.
                    parent.notifyAdResult("【" +
                            loadAdError.getCode() + "】" + loadAdError.getMessage(),
                            loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL);
                    break;
            }
            case 1: {
                // Holders receive the whole LoadAdError through toString, not just getMessage.
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialHolder) this.target).loadListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }

            default:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialCallbackHolder) this.target).loadListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(@androidx.annotation.NonNull InterstitialAd interstitialAd) {
        // Every kind delegates to handleLoaded, which does the per-kind branching.
        switch (kind) {
            case 0:
                handleLoaded(interstitialAd);
                break;
            case 1:
                handleLoaded(interstitialAd);
                break;
            default:
                handleLoaded(interstitialAd);
                break;
        }
    }
}
