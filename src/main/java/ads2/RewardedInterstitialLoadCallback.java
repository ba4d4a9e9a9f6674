/*
 * Handles the result of loading a rewarded interstitial for one controller. On failure it clears
 * the controller's ad and reports the error. On success it stores the ad, sets paid-event and
 * full-screen callbacks, tells the controller, and passes a bundle naming the placement to the
 * FirebaseAnalytics instance.
 */
package ads2;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapters.ListenerAdapter;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 動画インタースティシャル読み込み用のコールバッククラス.<br>
 */
final public class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    /** オーナーを保存する. */
    public final RewardedInterstitialAdController owner;

    /** コンストラクタ
     * @param o オーナー */
    public RewardedInterstitialLoadCallback(RewardedInterstitialAdController o) {super(); owner = o;}

    /**
     * 広告ロード失敗時の処理。
     * @param err エラー
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError err) {
        RewardedInterstitialAdController c = owner;
        // The ad is cleared before notifyAdResult. The text takes the form 【code】message, for
        // example 【3】 followed by the SDK message, and the flag is true only for
        // ERROR_CODE_NO_FILL.
        c.rewardedInterstitialAd = null;

        // ロード失敗時の処理
        c.notifyAdResult("【" + err.getCode() + "】" + err.getMessage(), (err.getCode() == AdRequest.ERROR_CODE_NO_FILL));
    }

    /**
     * 広告ロード成功時の処理。
     * @param ad 動画インタースティシャル
     */
    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        RewardedInterstitialAdController c = owner;
        c.rewardedInterstitialAd = ad;

        c.rewardedInterstitialAd.setOnPaidEventListener(new ListenerAdapter(this, 24));

        // フルスクリーン表示のコールバックを設定
        if (c.rewardedInterstitialAd != null) {
            // Kind 0 sends show, dismiss, impression, failure and click events back to this
            // controller.
            c.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(c, 0));
        }

        c.onAdLoaded();

        Bundle bundle = new Bundle();
        // The controller's placement string is sent as the ITEM_NAME parameter.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, c.placement);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        firebaseAnalytics.a(bundle, "InterRewarded_loaded");
    }
}
