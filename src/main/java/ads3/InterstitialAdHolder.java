/*
 * Loads one interstitial per onReset, destroying any earlier instance first, and shows it from
 * preload or onPreload. Both show paths call showAd before show. When no ad object exists they
 * call onAdClosed instead, so the caller still gets a close.
 */
package ads3;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;

import ads.AdController;

import java.util.EnumSet;

public final class InterstitialAdHolder extends AdController {
    public InterstitialAd interstitialAd = null;

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onReset() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // The VIDEO cache flag asks the SDK to cache video assets while the ad loads.
        interstitialAd = new InterstitialAd(activity, placement);
        InterstitialAd.InterstitialLoadAdConfig config = interstitialAd
                .buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener2(this))
                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .build();

        // onAdStartLoading runs just before loadAd, so it precedes every listener callback for
        // this ad.
        onAdStartLoading();
        interstitialAd.loadAd(config);
    }

    @Override
    public void preload() {
        if (interstitialAd != null) {
            showAd();
            interstitialAd.show();
        } else {
            onAdClosed();
        }
    }

    @Override
    public void onPreload() {

        if (interstitialAd != null) {
            showAd();
            interstitialAd.show();
        } else {
            onAdClosed();
        }
    }
}
