/*
 * Drives one rewarded interstitial placement, in the same way as the interstitial controller.
 * onReset starts a load through RewardedInterstitialLoadCallback, which fills
 * rewardedInterstitialAd. onPreload and preload show it via showAd2, or call onAdClosed when it is
 * null. On the first run, onPreload routes through a consent information request whose
 * ConsentListener callbacks continue the show.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdController;
import app.adapters.ListenerAdapter;
import consent.ConsentRequestParams;
import settings.DebugSettings;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public final class RewardedInterstitialAdController extends AdController {
    /**
     * Stays null until a load succeeds.
     */
    public RewardedInterstitialAd rewardedInterstitialAd = null;

    /**
     * 重置广告状态：获取下一条广告且未准备就绪。
     */
    @Override
    public final void onReset() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Context context = Cocos2dxActivity.getContext();
        Activity currentActivity = activity;
        // The load finishes later, so the ad is not available when this method returns.
        RewardedInterstitialAd.load(currentActivity != null ? currentActivity.getApplicationContext() : context, placement, adRequest, new RewardedInterstitialLoadCallback(this));

        onAdStartLoading();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, placement);
        mFirebaseAnalytics.a(params,"InterRewarded_preload");
    }

    @Override
    public final void onPreload() {
        // A null ad means no load has succeeded, so the controller reports a close instead of
        // showing.
        if (this.rewardedInterstitialAd != null) {
            // The consent information is requested only once; its callbacks continue with the ad.
            if (!Cocos2dxHelper.getBoolForKey("ShowUserMessagingForm", false)) {
                try {
                    DebugSettings debugSettings = new DebugSettings(4);
                    ConsentRequestParams params = new ConsentRequestParams(debugSettings);
                    zza.zza(activity).zzb().requestConsentInfoUpdate(activity, params, new ConsentListener(this), new ConsentListener(this));
                } catch (Exception e) {
                    // If the consent request throws, the ad is shown at once.
                    showAd2();
                }
                // Written even when the request threw. Because the key is shared with
                // InterstitialAdController, later calls from either class go straight to showing.
                Cocos2dxHelper.setBoolForKey("ShowUserMessagingForm", true);
            }
            else {
                showAd2();
            }
        }
        else {
            onAdClosed();
        }
    }

    @Override
    public final void preload() {
        if (rewardedInterstitialAd != null) {
            showAd2();
        }
        else {
            onAdClosed();
        }
    }

    /**
     * 显示广告
     */
    public final void showAd2() {
        showAd();

        Context context = Cocos2dxActivity.getContext();
        Activity currentActivity = activity;
        // Falls back to casting the Cocos2dx context to Activity when no activity is bound.
        Activity showActivity = currentActivity == null ? (Activity) context : currentActivity;

        // Reached only after onPreload or preload found the ad non-null.
        rewardedInterstitialAd.show(showActivity, new ListenerAdapter(this, 21));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, placement);
        mFirebaseAnalytics.a(params,"InterRewarded_show");
    }
}
