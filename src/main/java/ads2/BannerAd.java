/*
 * Shows a bottom-anchored banner. It builds a full-screen LinearLayout holding a black strip one
 * standard banner tall, puts an AdView in that strip and adds the whole tree to the activity's
 * content. init must run first, because every method except onPause, onResume and destroy uses
 * container or adView without a null check. The view starts hidden. onReset starts a load, a
 * ForwardingAdListener of kind 0 sends load results back to this controller, and onReleaseGame
 * makes the container visible.
 */
package ads2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdController;
import config.AdConfig;

/**
 * バナー広告の処理を行うクラス.<br>
 */
final public class BannerAd extends AdController {
    /** コンテナ */
    public LinearLayout container;
    /** 広告ビュー */
    public AdView adView;

    /** 広告ビューを一時停止する。 */
    @Override
    public final void onPause() {
        if (adView != null) adView.pause();
    }

    /** 広告を非表示にする。 */
    @Override
    public final void hide() {
        container.setVisibility(View.GONE);
    }

    /** 広告をロードする。 */
    @Override
    public final void onReset() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Called before loadAd so the inherited start-of-loading hook runs before
        // ForwardingAdListener can report onAdLoaded or onAdFailedToLoad back to this object.
        onAdStartLoading();
        adView.loadAd(adRequest);
    }

    /** 広告ビューを再開する。 */
    @Override
    public final void onResume() {
        if (adView != null) adView.resume();
    }

    /**
     * 初期化。
     */
    @Override
    public final void init(Activity act, String placement, String adId, int playCount) {
        super.init(act, placement, adId, playCount);

        // LinearLayoutを生成
        container = new LinearLayout(act);
        container.setGravity(Gravity.BOTTOM);

        LinearLayout ll = new LinearLayout(act);
        ll.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams bannerBaseParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both branches give 0, so the bottom margin is 0 whatever AdConfig.adSize is.
        float bottomPadding = ((AdConfig.adSize == AdSize.BANNER)) ? 0 : 0;
        bannerBaseParams.setMargins(0, 0, 0, (int)bottomPadding);
        // The strip height is the device pixel height of the standard BANNER size, even when
        // AdConfig.adSize is different; dividing by 1.0f leaves the value unchanged.
        bannerBaseParams.height = (int)(AdSize.BANNER.getHeightInPixels(act) / 1.0f);
        ll.setLayoutParams(bannerBaseParams);

        ll.setBackgroundColor(Color.BLACK);
        container.addView(ll);
        // The container fills the whole content area, so its bottom gravity pushes the strip to
        // the bottom edge of the screen.
        act.addContentView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // バナー広告
        adView = new AdView(act);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdConfig.adSize);
        adView.setScaleX(AdConfig.scale);
        adView.setScaleY(AdConfig.scale);
        // Kind 0 makes ForwardingAdListener cast its target back to BannerAd and forward clicks,
        // closes and load results here.
        adView.setAdListener(new ForwardingAdListener(this, 0));
        ll.addView(adView);

        // 表示ステータスを設定
        hide();
    }

    /** 広告を表示する。 */
    @Override
    public final void onReleaseGame() {
        showAd();
        // 表示ステータスを設定
        container.setVisibility(View.VISIBLE);
    }

    /** 広告のクリーナップ。 */
    @Override
    public final void destroy() {
        // AdViewのクリーンアップ
        if (adView != null) {
            // Only the AdView is detached from its parent before destroy; the container and black
            // strip stay attached to the activity.
            ViewGroup adContainer = (ViewGroup) adView.getParent();
            if (adContainer != null) adContainer.removeView(adView);
            adView.destroy();
        }
    }
}
