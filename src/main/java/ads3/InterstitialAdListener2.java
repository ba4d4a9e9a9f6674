/*
 * Forwards interstitial SDK events to its InterstitialAdHolder. Display pauses the game and
 * dismissal reports a close. Load and click events are passed through, errors become a
 * notifyAdResult call, and impression logging does nothing.
 */
package ads3;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdListener2 implements InterstitialAdListener {
    public final InterstitialAdHolder owner;

    public InterstitialAdListener2(InterstitialAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        owner.onPauseGame();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.onAdClosed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only a no-fill error is reported as success; the message takes the form 【code】message.
        final boolean success = (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE);
        final String message = "【" + adError.getErrorCode() + "】" + adError.getErrorMessage();
        owner.notifyAdResult(message, success);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
