/*
 * Receives the result of a consent-information update for one rewarded interstitial controller and
 * leads to the ad being shown either way.
 */
package ads2;

import consent.ConsentFailureListener;
import consent.ConsentFormError;
import consent.ConsentSuccessListener;
import helper.AdHelper;

/**
 * コンセントの処理クラス.
 */
final public class ConsentListener implements ConsentSuccessListener, ConsentFailureListener {
    /** オーナーを保存する。 */
    public final RewardedInterstitialAdController owner;

    /**
     * コンストラクタ.
     * @param o オーナー
     */
    public ConsentListener(RewardedInterstitialAdController o) {
        owner = o;
    }

    /**
     * コンセントの更新に失敗した時の処理。<br>
     * かならず広告は出す。
     * @param err エラー
     */
    @Override
    public final void onConsentInfoUpdateFailure(ConsentFormError err) {
        // A failed update still shows the ad, going straight to showAd2 with no consent form step.
        owner.showAd2();
    }

    /**
     * コンセントの更新に成功したとき
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The kind 0 callback makes AdHelper end in owner.showAd2 after the form step.
        AdHelper.showConsentFormIfRequired(owner.activity, new ConsentCallback(owner, 0));
    }
}
