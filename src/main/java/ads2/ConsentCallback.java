/*
 * Runs the deferred show step after the consent form flow: kind 0 treats the owner as a
 * RewardedInterstitialAdController and calls showAd2, and any other kind treats it as an
 * InterstitialAdController and calls showAd3.
 */
package ads2;

import ads.AdController;
import consent.ConsentAction;

final public class ConsentCallback implements ConsentAction {
    /** オーナー種別 */
    public final int kind;
    /** オーナーを保存する。 */
    public final AdController owner;

    /**
     * コンストラクタ.
     * @param o オーナー
     * @param k オーナー種別
     */
    public ConsentCallback(AdController o, int k) {
        kind = k; owner = o;
    }

    /** アクション処理 */
    public final void onAction() {
        switch (kind) {
            case 0: ((RewardedInterstitialAdController)owner).showAd2(); return;
            default: ((InterstitialAdController)owner).showAd3();
        }
    }
}
