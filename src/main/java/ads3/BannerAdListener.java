/*
 * Finishes the banner swap that BannerAd.onReset starts, by reading and clearing that object's
 * public fields. A successful load reports onAdLoaded and then destroys the banner that was being
 * replaced. An error reports its code and message, then throws away the view that failed and
 * leaves any previous banner in place.
 */
package ads3;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerAdListener implements AdListener {
    public final BannerAd bannerAd;

    public BannerAdListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ad.getPlacementId();
        bannerAd.onAdLoaded();

        if (bannerAd.previousBannerView != null) {
            bannerAd.bannerContainer.removeView(bannerAd.previousBannerView);
            bannerAd.previousBannerView.destroy();
            bannerAd.previousBannerView = null;
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        ad.getPlacementId();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorCode();
        adError.getErrorMessage();
        ad.getPlacementId();

        // Only a no-fill error counts as success; every other code gives false, with a message of
        // the form banner(code)message.
        final boolean success = (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE);
        final String message = "banner(" + adError.getErrorCode() + ")" + adError.getErrorMessage();
        bannerAd.notifyAdResult(message, success);

        if (bannerAd.bannerView != null) {
            bannerAd.bannerContainer.removeView(bannerAd.bannerView);
            bannerAd.bannerView.destroy();
            bannerAd.bannerView = null;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        ad.getPlacementId();
        bannerAd.onAdClicked();
        // A click also pauses the game through onPauseGame.
        bannerAd.onPauseGame();
    }
}
