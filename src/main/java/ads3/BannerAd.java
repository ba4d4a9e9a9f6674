/*
 * Shows a bottom-anchored banner from the com.facebook.ads SDK inside a full-screen layout laid
 * over the activity's content. init builds the layouts and must run before onReset, hide or
 * onRelease, since all of them use outerLayout or bannerContainer. Each onReset puts a fresh
 * AdView into bannerContainer and starts loading it. BannerAdListener then works on the same
 * public fields: on load it removes previousBannerView, and on error it drops bannerView. hide and
 * onRelease only switch the outer layout's visibility.
 */
package ads3;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.AdController;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdSize;
import config.AdConfig;

final public class BannerAd extends AdController {

    /**
     * Full-screen wrapper whose BOTTOM gravity pins the container to the screen's bottom edge; its
     * visibility is what hide and onRelease change.
     */
    public LinearLayout outerLayout;
    public LinearLayout bannerContainer;
    public AdView bannerView = null;
    /**
     * Banner kept on screen while bannerView loads; BannerAdListener.onAdLoaded removes it,
     * destroys it and sets it back to null.
     */
    public AdView previousBannerView = null;

    @Override
    public void init(Activity activity, String BannerKey, String ApplicationKey, int ShowTime) {
        super.init(activity, BannerKey, ApplicationKey, ShowTime);

        outerLayout = new LinearLayout(activity);
        outerLayout.setGravity(Gravity.BOTTOM);

        bannerContainer = new LinearLayout(activity);
        bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            AdSize adSize = AdConfig.adSize;
            params.setMargins(0, 0, 0, 0);

            bannerContainer.setLayoutParams(params);
            bannerContainer.setBackgroundColor(Color.BLACK);
        }
        outerLayout.addView(bannerContainer);

        activity.addContentView(outerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The banner starts hidden, so nothing shows until onRelease is called.
        hide();
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (previousBannerView != null) {
            previousBannerView.destroy();
            previousBannerView = null;
        }
    }

    @Override
    public void onReset() {
        // Runs before any view is created, so it comes before every listener callback for this
        // load.
        onAdStartLoading();

        // The shown view is kept until the listener sees the new one load, then destroyed there.
        // It is null on the first call; a replacement still loading is dropped for the new one.
        if (previousBannerView == null) {
            previousBannerView = bannerView;
        } else if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new AdView(activity, placement, AdConfig.bannerSize);

        // A 0.8 scale shrinks only the drawn banner; its layout size in the container does not
        // change.
        bannerView.setScaleX(0.8f);
        bannerView.setScaleY(0.8f);

        bannerContainer.addView(bannerView);

        // The listener keeps this controller rather than the view, so it acts on whatever the
        // fields hold when the callback fires.
        bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());
    }

    @Override
    public void hide() {
        outerLayout.setVisibility(LinearLayout.GONE);
    }

    @Override
    public void onRelease() {
        outerLayout.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    public void onReleaseGame() {
        onRelease();
    }
}
