/*
 * Drives one interstitial placement. onReset starts an asynchronous load, and
 * InterstitialLoadCallback (kind 0) later sets interstitialAd to the loaded ad or clears it on
 * failure. onPreload or preload then shows that ad through showAd3. On the first run recorded in
 * Cocos2dx preferences, onPreload first requests consent information, and
 * InterstitialConsentCallback resumes the show from there. When no ad is held, every path calls
 * onAdClosed instead.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdController;
import consent.ConsentRequestParams;
import settings.DebugSettings;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public final class InterstitialAdController extends AdController {
    /**
     * Written only by the load callback: the ad on success, null on failure.
     */
    public InterstitialAd interstitialAd = null;

    /**
     * 重置广告状态：获取下一条广告且未准备就绪。
     */
    @Override
    public final void onReset() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Context context = Cocos2dxActivity.getContext();
        Activity currentActivity = activity;
        // Prefers the bound activity's application context and falls back to the Cocos2dx context.
        // The result arrives later, so interstitialAd is not set when this returns.
        InterstitialAd.load(currentActivity != null ? currentActivity.getApplicationContext() : context, placement, adRequest, new InterstitialLoadCallback(this, 0));

        onAdStartLoading();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, placement);
        mFirebaseAnalytics.a(params,"InterstitialAd_preload");
    }

    @Override
    public final void onPreload() {
        if (this.interstitialAd != null) {
            // The consent information is requested only once; its callbacks continue with the ad.
            if (!Cocos2dxHelper.getBoolForKey("ShowUserMessagingForm", false)) {
                try {
                    DebugSettings debugSettings = new DebugSettings(4);
                    ConsentRequestParams params = new ConsentRequestParams(debugSettings);
                    zza.zza(activity).zzb().requestConsentInfoUpdate(activity, params, new InterstitialConsentCallback(this), new InterstitialConsentCallback(this));
                } catch (Exception e) {
                    showAd3();
                }
                // Set whether the request was issued or threw. The key is shared with
                // RewardedInterstitialAdController, so a first show in either class skips consent
                // in both.
                Cocos2dxHelper.setBoolForKey("ShowUserMessagingForm", true);
            }
            else {
                showAd3();
            }
        }
        else {
            onAdClosed();
        }
    }

    @Override
    public final void preload() {
        if (interstitialAd != null) {
            showAd3();
        }
        else {
            onAdClosed();
        }
    }

    /**
     * 显示广告
     */
    public final void showAd3() {
        showAd();

        Context context = Cocos2dxActivity.getContext();
        Activity currentActivity = activity;
        // Without a bound activity, the Cocos2dx context is cast to Activity.
        Activity showActivity = currentActivity == null ? (Activity) context : currentActivity;

        interstitialAd.show(showActivity);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, placement);
        mFirebaseAnalytics.a(params,"InterstitialAd_show");
    }
}
