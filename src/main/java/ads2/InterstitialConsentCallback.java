/*
 * Takes both outcomes of the consent information request made in
 * InterstitialAdController.onPreload. On failure it shows the held interstitial at once. On
 * success it hands the flow to AdHelper.showConsentFormIfRequired with a ConsentCallback.
 */
package ads2;

import ads.AdController;
import consent.ConsentFailureListener;
import consent.ConsentFormError;
import consent.ConsentSuccessListener;
import helper.AdHelper;

public final class InterstitialConsentCallback implements ConsentSuccessListener, ConsentFailureListener {
    public final InterstitialAdController controller;

    public InterstitialConsentCallback(InterstitialAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentFormError error) {
        // A failed consent update does not block the ad.
        controller.showAd3();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdController controller = this.controller;
        // On success the ad is not shown here; the flow continues through ConsentCallback.
        AdHelper.showConsentFormIfRequired(controller.activity, new ConsentCallback(controller, 1));
    }
}
