package com.facebook.appevents.a;

import com.facebook.appevents.b.AdSourceUtils;

import app.ads.dispatch.AdLoadTask;
import app.ads.dispatch.PriceReadyNotifier;

/**
 * The engine's ad bridge. The engine calls the statics by name, each posted to the UI thread; the
 * natives carry the ad events back to it.
 */
public final class AdJniHelper {
    /** Sets up the network of a type code (0 AdMob, 2, 5). */
    public static void initAdNetwork(int adType, String appKey, String extra) {
        post(new AdLoadTask(adType, appKey, extra));
    }

    /** Registers an ad unit with the type code of its controller. */
    public static void registerAdUnit(String adUnit, int adType, String placement) {
        post(new AdLoadTask(adUnit, adType, placement));
    }

    public static void loadAd(final String adUnit) {
        post(() -> AdUtils.controllers().get(adUnit).onReset());
    }

    public static void showAd(String adUnit) {
        post(new PriceReadyNotifier(adUnit, 0, 0));
    }

    /** Shows through the consent step, which AdMob's full-screen units take before their first ad. */
    public static void showAdWithConsent(final String adUnit) {
        post(() -> AdUtils.controllers().get(adUnit).onPreload());
    }

    public static void showBanner(final String adUnit) {
        post(() -> AdUtils.controllers().get(adUnit).onReleaseGame());
    }

    public static void hideBanner(final String adUnit) {
        post(() -> AdUtils.controllers().get(adUnit).hide());
    }

    private static void post(Runnable task) {
        AdSourceUtils.activity.runOnUiThread(task);
    }

    public static native void nativeOnAdStartLoading(String adUnit);

    public static native void nativeOnAdLoaded(String adUnit);

    public static native void nativeOnAdLoadFailed(String adUnit, String error, boolean noFill);

    public static native void nativeOnAdShow(String adUnit, String placement);

    public static native void nativeOnAdClosed(String adUnit, String placement);

    public static native void nativeOnAdClicked(String adUnit, String placement);

    public static native void nativeOnPauseGameByAd(String adUnit, String placement);

    public static native void nativeOnVideoAdRewardGot(String adUnit, String placement);

    public static native void nativeCallbackOnPriceReady(String adUnit, float price);
}
