/*
 * Relays full-screen ad events to an owner chosen by kind: 0 RewardedInterstitialAdController, 1
 * InterstitialAdController, 2 RewardedAdController, 3 InterstitialHolder, 4 RewardedHolder, 5
 * InterstitialCallbackHolder, and any other value RewardedCallbackHolder. For controller kinds 0
 * to 2 the callback drives the controller directly: it pauses the game when the ad shows or is
 * clicked, and clears the controller's ad field when the ad is dismissed or fails to show before
 * reporting the end of the ad. For holder kinds 3 and above, the base method runs and then the
 * holder's listener is called. The target is cast on each call, so a kind that does not match the
 * target's class throws ClassCastException.
 */
package ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdEventTask;
import mediation.InterstitialHolder;
import mediation.RewardedHolder;
import mediationcallback.InterstitialCallbackHolder;
import mediationcallback.RewardedCallbackHolder;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * フルスクリーン表示用コールバッククラス.<br>
 */
final public class FullScreenCallback extends FullScreenContentCallback {
    /** オーナー種別 */
    public final int kind;
    /** オーナーを保存する。 */
    public final Object target;

    /**
     * コンストラクタ。
     * @param o オーナー
     * @param k オーナーの種類
     */
    public FullScreenCallback(Object o, int k) {
        super();
        kind = k;
        target = o;
    }

    /**
     * 広告が開かれたときの処理。
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            // For controller kinds the base method is not called; the game is paused as soon as
            // the ad covers the screen.
            case 0: ((RewardedInterstitialAdController)target).onPauseGame(); {
                return;
            }

            case 1: ((InterstitialAdController)target).onPauseGame(); {
                return;
            }

            case 2: ((RewardedAdController)target).onPauseGame(); {
                return;
            }

            case 3: {
                super.onAdShowedFullScreenContent();
                InterstitialHolder h = (InterstitialHolder)target;
                h.listener.onAdOpened();
                return;
            }

            case 4: {
                super.onAdShowedFullScreenContent();
                RewardedHolder h = (RewardedHolder)target;
                h.listener.onAdOpened();
                return;
            }

            case 5: {
                super.onAdShowedFullScreenContent();
                InterstitialCallbackHolder h = (InterstitialCallbackHolder)target;
                h.listener.onAdOpened();
                return;
            }

            default: {
                super.onAdShowedFullScreenContent();
                RewardedCallbackHolder h = (RewardedCallbackHolder)target;
                h.listener.onAdOpened();
                return;
            }
        }
    }

    /**
     * 広告が閉じられたときの処理。
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                RewardedInterstitialAdController c = (RewardedInterstitialAdController) target;
                // The ad field is set to null before onAdClosed, so the controller no longer holds
                // the dismissed ad when its close handling runs.
                c.rewardedInterstitialAd = null;
                c.onAdClosed();
                return;
            }

            case 1: {
                InterstitialAdController c = (InterstitialAdController) target;
                c.interstitialAd = null;
                c.onAdClosed();
                return;
            }

            case 2: {
                RewardedAdController c = (RewardedAdController) target;
                c.rewardedAd = null;

                // 広告表示終了時の処理
                if (c.rewardEarned) {
                    Cocos2dxHelper.runOnGLThread(new AdEventTask(c, 6));

                } else {
                    c.onAdClosed();
                }
                return;
            }

            case 3: {
                super.onAdDismissedFullScreenContent();
                InterstitialHolder h = (InterstitialHolder)target;
                h.listener.onAdClosed();
                return;
            }

            case 4: {
                super.onAdDismissedFullScreenContent();
                RewardedHolder h = (RewardedHolder)target;
                h.listener.onAdClosed();
                return;
            }

            case 5: {
                super.onAdDismissedFullScreenContent();
                InterstitialCallbackHolder h = (InterstitialCallbackHolder)target;
                h.listener.onAdClosed();
                return;
            }

            default: {
                super.onAdDismissedFullScreenContent();
                RewardedCallbackHolder h = (RewardedCallbackHolder)target;
                h.listener.onAdClosed();
                return;
            }
        }
    }

    /**
     * 広告が表示されたときの処理。
     */
    @Override
    public final void onAdImpression() {
        switch (kind) {
            // Controller kinds 0 to 2 leave the switch and do nothing, not even the base method,
            // so impressions reach only the holder listeners.
            case 0: case 1: case 2: break;

            case 3: {
                super.onAdImpression();
                InterstitialHolder h = (InterstitialHolder)target;
                h.listener.onAdImpression();
                return;
            }

            case 4: {
                super.onAdImpression();
                RewardedHolder h = (RewardedHolder)target;
                h.listener.onAdImpression();
                return;
            }

            case 5: {
                super.onAdImpression();
                InterstitialCallbackHolder h = (InterstitialCallbackHolder)target;
                h.listener.onAdImpression();
                return;
            }

            default: {
                super.onAdImpression();
                RewardedCallbackHolder h = (RewardedCallbackHolder)target;
                h.listener.onAdImpression();
                return;
            }
        }
    }

    /**
     * 広告の表示に失敗したときの処理。
     * @param adValue エラー
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adValue) {
        // For controller kinds a failed show ends the same way as a dismissal: the ad field is
        // cleared and onAdClosed is called. Kinds 0 and 1 call the base method in between, and
        // kind 2 skips it.
        switch (kind) {
            case 0: {
                RewardedInterstitialAdController c = (RewardedInterstitialAdController)target;
                c.rewardedInterstitialAd = null;
                super.onAdFailedToShowFullScreenContent(adValue);
                c.onAdClosed();
                return;
            }

            case 1: {
                InterstitialAdController c = (InterstitialAdController)target;
                c.interstitialAd = null;
                super.onAdFailedToShowFullScreenContent(adValue);
                c.onAdClosed();
                return;
            }

            case 2: {
                RewardedAdController c = (RewardedAdController)target;
                // Unlike the dismiss path, kind 2 does not check rewardEarned here, so a failed
                // show always ends in onAdClosed.
                c.rewardedAd = null;
                c.onAdClosed();
                return;
            }

            case 3: {
                super.onAdFailedToShowFullScreenContent(adValue);
                InterstitialHolder h = (InterstitialHolder)target;
                // Holder listeners receive the numeric code and the error object's full string
                // form, not only its message.
                h.listener.onAdFailedToShow(adValue.getCode(), adValue.toString());
                return;
            }

            case 4: {
                super.onAdFailedToShowFullScreenContent(adValue);
                RewardedHolder h = (RewardedHolder)target;
                h.listener.onAdFailedToShow(adValue.getCode(), adValue.toString());
                return;
            }

            case 5: {
                super.onAdFailedToShowFullScreenContent(adValue);
                InterstitialCallbackHolder h = (InterstitialCallbackHolder)target;
                h.listener.onAdFailedToShow(adValue.getCode(), adValue.toString());
                return;
            }

            default: {
                super.onAdFailedToShowFullScreenContent(adValue);
                RewardedCallbackHolder h = (RewardedCallbackHolder)target;
                h.listener.onAdFailedToShow(adValue.getCode(), adValue.toString());
                return;
            }
        }
    }

    /**
     * 広告クリック時の処理。
     */
    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0: {
                // The click is recorded before the game is paused. Because onPauseGame also runs
                // when the ad is shown, it runs once on show and again for each click.
                RewardedInterstitialAdController c = (RewardedInterstitialAdController) target;
                c.onAdClicked();
                c.onPauseGame();
                return;
            }

            case 1: {
                InterstitialAdController c = (InterstitialAdController)target;
                c.onAdClicked();
                c.onPauseGame();
                return;
            }

            case 2: {
                RewardedAdController c = (RewardedAdController) target;
                c.onAdClicked();
                c.onPauseGame();
                return;
            }

            case 3: {
                // Holder kinds follow the same order as the other events: the base method first,
                // then the listener.
                super.onAdClicked();
                InterstitialHolder h = (InterstitialHolder)target;
                h.listener.onAdClicked();
                return;
            }

            case 4: {
                super.onAdClicked();
                RewardedHolder h = (RewardedHolder)target;
                h.listener.onAdClicked();
                return;
            }

            case 5: {
                super.onAdClicked();
                InterstitialCallbackHolder h = (InterstitialCallbackHolder)target;
                h.listener.onAdClicked();
                return;
            }

            default: {
                super.onAdClicked();
                RewardedCallbackHolder h = (RewardedCallbackHolder)target;
                h.listener.onAdClicked();
                return;
            }
        }
    }
}
