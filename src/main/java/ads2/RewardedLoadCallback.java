/*
 * Receives a rewarded load result and routes it by kind to the owner in target: 0 for
 * RewardedAdController, 1 for RewardedHolder, and any other value for RewardedCallbackHolder. For
 * the controller, success stores the ad, attaches paid-event and full-screen callbacks and tells
 * it the ad loaded. Failure nulls the ad and reports the error. Holders get the ad through
 * adReceiver and the error through loadListener.
 */
package ads2;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapters.ListenerAdapter;
import mediation.RewardedHolder;
import mediationcallback.RewardedCallbackHolder;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class RewardedLoadCallback extends RewardedAdLoadCallback  {
    /**
     * Selects the branch in handleLoaded and onAdFailedToLoad.
     */
    public final int kind;

    /**
     * Must have the runtime type that kind names, or the cast in that branch throws
     * ClassCastException.
     */
    public final Object target;

    public RewardedLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void handleLoaded(final RewardedAd rewardedAd) {
        switch (kind) {
            case 0: {
                    final RewardedAdController parent = (RewardedAdController) target;

                    // Set before the callbacks are attached, since they are attached through the
                    // field.
                    parent.rewardedAd = rewardedAd;

                    parent.rewardedAd.setOnPaidEventListener(new ListenerAdapter(this, 22));
                    parent.rewardedAd.setFullScreenContentCallback(new FullScreenCallback(parent, 2));

                    parent.onAdLoaded();

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, parent.placement);
                    mFirebaseAnalytics.a(params,"videoAd_loaded");
                    break;
            }

            case 1: {
                RewardedLoadCallback callback = this;
                // Each holder branch calls the SDK base method, then loadListener. It attaches the
                // holder's full-screen callback before handing the ad over. The optional listener
                // is skipped when null.
                super.onAdLoaded(rewardedAd);
                final RewardedHolder holder = (RewardedHolder) callback.target;

                holder.loadListener.onAdLoaded();

                rewardedAd.setFullScreenContentCallback(holder.fullScreenCallback);
                holder.adReceiver.receive(rewardedAd);

                if (holder.listener != null) {
                    holder.listener.onAdLoaded();
                }
                break;
            }
            default: {
                RewardedLoadCallback callback2 = this;
                super.onAdLoaded(rewardedAd);
                final RewardedCallbackHolder holder2 = (RewardedCallbackHolder) callback2.target;

                holder2.loadListener.onAdLoaded();

                rewardedAd.setFullScreenContentCallback(holder2.fullScreenCallback);
                holder2.adReceiver.receive(rewardedAd);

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
                    final RewardedAdController parent = (RewardedAdController) target;

                    parent.rewardedAd = null;
                    // For code 2 the text becomes "【2】" followed by the SDK message. The flag is
                    // true only for ERROR_CODE_NO_FILL.
                    parent.notifyAdResult("【" + loadAdError.getCode() + "】" + loadAdError.getMessage(), loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL);
                    break;
            }

            case 1: {
                // Holders get the full LoadAdError as text via toString.
                super.onAdFailedToLoad(loadAdError);
                ((RewardedHolder) this.target).loadListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            default:
                super.onAdFailedToLoad(loadAdError);
                ((RewardedCallbackHolder) this.target).loadListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(@androidx.annotation.NonNull RewardedAd rewardedAd) {
        // All kinds call handleLoaded, which does the actual per-kind work.
        switch (kind) {
            case 0:
                handleLoaded(rewardedAd);
                break;
            case 1:
                handleLoaded(rewardedAd);
                break;
            default:
                handleLoaded(rewardedAd);
                break;
        }
    }
}
