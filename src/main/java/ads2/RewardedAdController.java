/*
 * Drives one rewarded video placement. onReset clears rewardEarned and starts a load whose
 * RewardedLoadCallback (kind 0) sets rewardedAd or nulls it. onPreload shows the held ad, or
 * reports a close when none is held. Unlike the interstitial controllers, it shows without any
 * consent step.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdController;
import app.adapters.ListenerAdapter;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class RewardedAdController extends AdController {
    public RewardedAd rewardedAd;

    /**
     * Cleared at the start of each load; nothing in this class sets it to true.
     */
    public boolean rewardEarned = false;

    /**
     * 重置广告状态：获取下一条广告且未准备就绪。
     */
    @Override
    public final void onReset() {
        rewardEarned = false;

        AdRequest adRequest = new AdRequest.Builder().build();

        Context context = Cocos2dxActivity.getContext();
        Activity currentActivity = activity;
        // Uses the bound activity's application context, else the Cocos2dx context.
        RewardedAd.load(currentActivity != null ? currentActivity.getApplicationContext() : context, placement, adRequest, new RewardedLoadCallback(this, 0));

        onAdStartLoading();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, placement);
        mFirebaseAnalytics.a(params,"videoAd_preload");
    }

    @Override
    public final void onPreload() {
        if (rewardedAd != null) {
            showAd();

            Context context = Cocos2dxActivity.getContext();

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, placement);
            mFirebaseAnalytics.a(params,"videoAd_show");

            Activity currentActivity = activity;
            // Without a bound activity, the Cocos2dx context is cast to Activity.
            Activity showActivity = currentActivity == null ? (Activity) context : currentActivity;

            // The ListenerAdapter is the listener the SDK calls when the user earns the reward.
            rewardedAd.show(showActivity, new ListenerAdapter(this, 26));
        }
        else {
            onAdClosed();
        }
    }
}
