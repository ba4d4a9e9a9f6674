/*
 * Relays AdMob banner events to an owner chosen by kind: 0 is a BannerAd, 1 a BannerHolder and 2 a
 * BannerCallbackHolder. In every callback except onAdImpression, any other value is also treated
 * as a BannerCallbackHolder. The owner is stored as a plain Object and cast inside each callback,
 * so a kind that does not match the target's real class throws ClassCastException on the first
 * event. For the holder kinds, each event goes to the holder's listener, and a failed load first
 * removes the AdView from its layout container. For a BannerAd, the controller's own methods are
 * called, and a successful load also sets a paid-event listener on its AdView.
 */
package ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.adapters.ListenerAdapter;
import mediation.BannerHolder;
import mediation.BannerLayout;
import mediationcallback.BannerCallbackHolder;
import mediationcallback.BannerLayoutHolder;

/** 広告イベントをオーナーへ転送するリスナ */
final public class ForwardingAdListener extends AdListener {
    /** オーナーの種類 */
    public final int kind;
    /** オーナーを保存する。 */
    public final Object target;

    /**
     * コンストラクタ。
     * @param o オーナー
     * @param k オーナーの種類
     */
    public ForwardingAdListener(Object o, int k) {
        super();
        kind = k;
        target = o;
    }

    /** 広告クリック時の処理。 */
    @Override
    public final void onAdClicked() {
        // In all three branches the base AdListener method runs before the owner is told.
        switch (kind) {
            case 0: {
                super.onAdClicked();
                ((BannerAd)target).onAdClicked();
                return;
            }

            case 1: {
                super.onAdClicked();
                BannerHolder h = (BannerHolder)target;
                h.listener.onAdClicked();
                return;
            }

            default: {
                super.onAdClicked();
                BannerCallbackHolder h = (BannerCallbackHolder)target;
                h.listener.onAdClicked();
                return;
            }
        }
    }

    /** 広告が閉じられたときの処理。 */
    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                super.onAdClosed();
                ((BannerAd)target).onAdClosed();
                return;
            }

            case 1: {
                super.onAdClosed();
                BannerHolder h = (BannerHolder)target;
                h.listener.onAdClosed();
                return;
            }

            default: {
                super.onAdClosed();
                BannerCallbackHolder h = (BannerCallbackHolder)target;
                h.listener.onAdClosed();
                return;
            }
        }
    }

    /** 広告のロード失敗時の処理。
     * @param adValue エラー
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adValue) {
        switch (kind) {
            case 0: {
                // The BannerAd gets text such as "error 3" and a flag that is true only when the
                // code equals AdRequest.ERROR_CODE_NO_FILL. For example, code 3 gives "error 3"
                // and true, while code 0 gives "error 0" and false.
                super.onAdFailedToLoad(adValue);
                ((BannerAd)target).notifyAdResult("error " + adValue.getCode(), adValue.getCode() == AdRequest.ERROR_CODE_NO_FILL);
                return;
            }

            case 1: {
                super.onAdFailedToLoad(adValue);

                // バナー広告をレイアウトからひきはがす。
                BannerHolder h = (BannerHolder)target;
                BannerLayout l = h.layout;
                // The removal is skipped when either the layout's container or its AdView is null,
                // but the listener is still given the code and message.
                if (l.container != null && l.adView != null) l.container.removeView(l.adView);

                // リスナを発行
                h.listener.onAdFailedToLoad(adValue.getCode(), adValue.getMessage());
                return;
            }

            default: {
                super.onAdFailedToLoad(adValue);

                // バナー広告をレイアウトからひきはがす。
                BannerCallbackHolder h = (BannerCallbackHolder)target;
                BannerLayoutHolder l = h.layout;
                // Same detach-then-notify order as kind 1, using the BannerLayoutHolder fields.
                if (l.container != null && l.adView != null) l.container.removeView(l.adView);

                // リスナを発行
                h.listener.onAdFailedToLoad(adValue.getCode(), adValue.getMessage());
                return;
            }
        }
    }

    /** 広告表示時の処理 */
    @Override
    public final void onAdImpression() {
        // Here kind 2, not the default branch, selects BannerCallbackHolder. Kind 0 and any value
        // other than 1 or 2 only run the base method, so a BannerAd receives no impression event.
        switch (kind) {
            case 1: {
                super.onAdImpression();
                BannerHolder h = (BannerHolder)target;
                h.listener.onAdImpression();
                return;
            }

            case 2: {
                super.onAdImpression();
                BannerCallbackHolder h = (BannerCallbackHolder)target;
                h.listener.onAdImpression();
                return;
            }

            default: {
                super.onAdImpression();
                return;
            }
        }
    }

    /** 広告がロードされたときの処理 */
    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                BannerAd bannerAd = (BannerAd)target;
                // The paid-event listener is set on every successful load, before the base method
                // and before the BannerAd hears of the load; it wraps this listener with the value
                // 20.
                bannerAd.adView.setOnPaidEventListener(new ListenerAdapter(this, 20));

                super.onAdLoaded();
                bannerAd.onAdLoaded();
                return;
            }

            case 1: {
                super.onAdLoaded();
                BannerHolder h = (BannerHolder)target;
                h.listener.onAdLoaded();
                return;
            }

            default: {
                super.onAdLoaded();
                BannerCallbackHolder h = (BannerCallbackHolder)target;
                h.listener.onAdLoaded();
                return;
            }
        }
    }

    /** 広告が開かれたときの処理。 */
    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0: {
                // A BannerAd gets no open event; only the base method runs.
                super.onAdOpened();
                return;
            }

            case 1: {
                super.onAdOpened();
                BannerHolder h = (BannerHolder)target;
                h.listener.onAdOpened();
                return;
            }

            default: {
                super.onAdOpened();
                BannerCallbackHolder h = (BannerCallbackHolder)target;
                h.listener.onAdOpened();
                return;
            }
        }
    }
}
