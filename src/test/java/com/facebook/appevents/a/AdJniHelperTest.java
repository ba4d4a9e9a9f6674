/*
 * Robolectric tests that drive the ad layer only through the static commands of AdJniHelper:
 * registering providers and ad units, loading, showing, and showing and hiding banners. They read
 * back the controllers and providers held by AdUtils, the native calls NativeCalls records,
 * analytics events and preference counters. Static fields on the ad SDK classes set up for these
 * tests decide each outcome: the next load error, closing early, initialization and the paid
 * value. @Before clears the fields that decide load errors, early close of Audience Network ads,
 * initialization and consent errors before launching. The helpers idle after each command, because
 * loads, shows and their callbacks run through the main looper.
 */
package com.facebook.appevents.a;

import android.view.View;
import android.view.ViewGroup;

import ads.AdController;
import ads.AdProvider;
import ads2.ForwardingAdListener;
import ads2.InterstitialAdController;
import ads2.MobileAdsInitializer;
import ads2.RewardedAdController;
import ads2.RewardedInterstitialAdController;
import ads2.RewardedLoadCallback;
import ads3.InterstitialAdHolder;
import ads3.RewardedVideoAdHolder;
import ads4.AppOpenAd;
import ads4.ExtraAdController;
import app.adapters.ListenerAdapter;
import app.ads.ActivityHolder;
import app.ads.AdHandler;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentFormError;
import consent.ConsentInformation;
import mediation.MediationAdProvider;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.GameTest;
import testsupport.NativeCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The engine drives the ad layer through AdJniHelper's statics. */
public class AdJniHelperTest extends GameTest {
    /**
     * Rewarded units by name and type code; 301 is the Audience Network kind and is closed early
     * through AdSettings, while the others close early through MobileAds.
     */
    private static final Map<String, Integer> REWARDED = Map.of("video", 300, "fanvideo", 301, "rint", 112);

    /**
     * These static switches outlive a single test, so they are cleared before launch; otherwise an
     * error set by one test could affect the next.
     */
    @Before
    public void launchWithFreshAdNetworks() {
        AdSettings.nextLoadError = null;
        AdSettings.closeEarly = false;
        MobileAds.initialized = false;
        ConsentInformation.nextError = null;
        launch();
    }

    /**
     * Registers the unit, idles, and returns the controller AdUtils holds for it, which is the
     * earlier controller when the unit was already registered.
     */
    private static AdController register(String unit, int type, String placement) {
        AdJniHelper.registerAdUnit(unit, type, placement);
        idle();
        return AdUtils.controllers().get(unit);
    }

    /**
     * Uses the placement at_<unit>, which is why expected native calls carry at_inter, at_video
     * and so on.
     */
    private static AdController register(String unit, int type) {
        return register(unit, type, "at_" + unit);
    }

    private static void load(String unit) {
        AdJniHelper.loadAd(unit);
        idle();
    }

    /** Loads and shows a unit; returns the native calls of the show. */
    private static List<String> loadAndShow(String unit) {
        load(unit);
        // Clears earlier calls so that only those made by the show are returned; the copy stays
        // fixed when the list is cleared later.
        NativeCalls.calls.clear();
        AdJniHelper.showAd(unit);
        idle();
        return new ArrayList<>(NativeCalls.calls);
    }

    @Test
    public void initRegistersOneProviderPerTypeAndUnitsOneControllerLinkedToIt() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        // A second init for type 0 adds no provider, so three distinct types give three providers.
        AdJniHelper.initAdNetwork(0, "admob-again", "");
        AdJniHelper.initAdNetwork(2, "two", "");
        AdJniHelper.initAdNetwork(5, "mediation", "");
        AdController inter = register("inter", 100, "home");
        // Registering the same unit again returns the first controller, which keeps type 100 and
        // placement home.
        assertSame(inter, register("inter", 300, "shop"));

        assertEquals(3, AdUtils.providers().size());
        assertTrue(AdUtils.providers().get("0") instanceof MobileAdsInitializer);
        assertTrue(AdUtils.providers().get("2") instanceof ActivityHolder);
        assertTrue(AdUtils.providers().get("5") instanceof MediationAdProvider);
        assertSame(dragon, AdUtils.providers().get("0").activity);
        assertTrue(MobileAds.initialized);
        assertTrue(inter instanceof InterstitialAdController);
        assertEquals("home", inter.placement);
        // The placement is listed in provider 0's params because 100 mod 100 is 0.
        assertEquals(Map.of("home", inter), AdUtils.providers().get("0").params);
    }

    @Test
    public void eachTypeCodeNamesItsController() {
        // Codes 102 and 201 share AdHandler, and 105 and 305 share AppOpenAd, told apart by a kind
        // of 0 or 1; an unknown code such as 999 gives the base AdController.
        Map<Integer, Class<?>> expected = Map.ofEntries(Map.entry(100, InterstitialAdController.class),
                Map.entry(101, InterstitialAdHolder.class), Map.entry(102, AdHandler.class),
                Map.entry(105, AppOpenAd.class), Map.entry(112, RewardedInterstitialAdController.class),
                Map.entry(201, AdHandler.class), Map.entry(300, RewardedAdController.class),
                Map.entry(301, RewardedVideoAdHolder.class), Map.entry(305, AppOpenAd.class),
                Map.entry(400, ads2.BannerAd.class), Map.entry(401, ads3.BannerAd.class),
                Map.entry(444, ExtraAdController.class), Map.entry(999, AdController.class));
        expected.forEach((type, kind) -> {
            AdController controller = register("u" + type, type);
            assertEquals(kind, controller.getClass());
            assertEquals((int) type, controller.adType);
            assertSame(dragon, controller.activity);
        });
        assertEquals(0, ((AdHandler) AdUtils.controllers().get("u102")).kind);
        assertEquals(1, ((AdHandler) AdUtils.controllers().get("u201")).kind);
        assertEquals(0, ((AppOpenAd) AdUtils.controllers().get("u105")).kind);
        assertEquals(1, ((AppOpenAd) AdUtils.controllers().get("u305")).kind);
    }

    @Test
    public void placementLinksToProviderOfTypeModulo100AndFirstUnitKeepsIt() {
        // Registered before any provider exists, so p0 is linked to no provider and provider 0
        // stays empty.
        register("early", 100, "p0");
        AdJniHelper.initAdNetwork(0, "admob", "");
        AdJniHelper.initAdNetwork(3, "three", "");
        AdJniHelper.initAdNetwork(5, "mediation", "");
        // 305 mod 100 is 5, so p1 goes to the mediation provider; open2, registered later with the
        // same placement, does not replace it.
        AdController open = register("open", 305, "p1");
        register("open2", 105, "p1");
        AdController special = register("special", 306, "p2");

        // Type 3 has no dedicated class, so a plain AdProvider is created, and unit 306 ends up in
        // its params.
        assertEquals(AdProvider.class, AdUtils.providers().get("3").getClass());
        assertTrue(AdUtils.providers().get("0").params.isEmpty());
        assertEquals(Map.of("p1", open), AdUtils.providers().get("5").params);
        assertEquals(Map.of("p2", special), AdUtils.providers().get("3").params);
    }

    @Test
    public void interstitialsLoadShowCountMilestonesAndClose() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        for (String unit : new String[] {"inter", "fan"}) {
            // Type 100 for inter and 101 for fan; each reports start-loading then loaded.
            register(unit, unit.equals("inter") ? 100 : 101);
            load(unit);
            assertEquals(List.of("nativeOnAdStartLoading(" + unit + ")", "nativeOnAdLoaded(" + unit + ")"),
                    NativeCalls.calls);
            // Price callbacks are filtered out; a show reports show, pause game and closed, each
            // with unit and placement.
            assertEquals(List.of("nativeOnAdShow(" + unit + ",at_" + unit + ")",
                    "nativeOnPauseGameByAd(" + unit + ",at_" + unit + ")",
                    "nativeOnAdClosed(" + unit + ",at_" + unit + ")"),
                    loadAndShow(unit).stream().filter(call -> !call.startsWith("nativeCallbackOnPrice")).toList());
            NativeCalls.calls.clear();
        }
        for (int i = 0; i < 4; i++) {
            loadAndShow("inter");
        }
        // One show each of inter and fan in the first loop plus four more of inter give 6 in
        // TotalInterShow_LY, and int05_3day is logged once.
        assertEquals(6, dragon.getSharedPreferences("Cocos2dxPrefsFiles", 0).getInt("TotalInterShow_LY", 0));
        assertEquals(1, events("int05_3day").size());
    }

    @Test
    public void admobConsentIsAskedOnceAndEveryAnswerStillShowsTheAd() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        ConsentInformation consent = zza.zza(dragon).zzb();
        int asked = consent.requestCount;
        AdController inter = register("inter", 100);
        AdController rewardedInter = register("rint", 112);

        // The first show meets a consent form error; the ad is still shown and
        // ShowUserMessagingForm is stored as true.
        ConsentInformation.nextError = new ConsentFormError(2, "offline");
        showThroughConsent(inter);
        assertTrue(Cocos2dxHelper.getBoolForKey("ShowUserMessagingForm", false));
        // With the flag cleared, each unit asks for consent again.
        for (AdController unit : List.of(inter, rewardedInter)) {
            Cocos2dxHelper.setBoolForKey("ShowUserMessagingForm", false);
            showThroughConsent(unit);
        }
        // The flag is now true, so these two shows ask for nothing.
        showThroughConsent(inter);
        showThroughConsent(rewardedInter);

        // Three requests in all, from the first show and the loop; inter was shown 3 times and
        // rint 2, and only the three inter shows logged InterstitialAd_show.
        assertEquals(asked + 3, consent.requestCount);
        assertEquals(3, NativeCalls.count("nativeOnAdShow(inter,"));
        assertEquals(2, NativeCalls.count("nativeOnAdShow(rint,"));
        assertEquals(3, events("InterstitialAd_show").size());
    }

    @Test
    public void admobConsentRequestThatThrowsStillShowsAndClosesTheAd() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        for (AdController unit : List.of(register("inter", 100), register("rint", 112))) {
            Cocos2dxHelper.setBoolForKey("ShowUserMessagingForm", false);
            // With no activity the consent request throws, yet the ad is shown and closed exactly
            // once.
            unit.activity = null;
            showThroughConsent(unit);
            assertEquals(1, NativeCalls.count("nativeOnAdShow(" + unit.adUnit + ","));
            assertEquals(1, NativeCalls.count("nativeOnAdClosed(" + unit.adUnit + ","));
        }
    }

    /**
     * Loads first so that a ready ad exists when the consent path shows it.
     */
    private static void showThroughConsent(AdController controller) {
        load(controller.adUnit);
        AdJniHelper.showAdWithConsent(controller.adUnit);
        idle();
    }

    @Test
    public void watchedRewardedAdsReportTheReward() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        REWARDED.forEach((unit, type) -> {
            register(unit, type);
            // The reward call carries the unit and its placement.
            assertTrue(loadAndShow(unit).contains("nativeOnVideoAdRewardGot(" + unit + ",at_" + unit + ")"));
        });
        // Watched video and fanvideo units send no closed call.
        assertEquals(0, NativeCalls.count("nativeOnAdClosed(video") + NativeCalls.count("nativeOnAdClosed(fanvideo"));
    }

    @Test
    public void rewardedAdsClosedEarlyGiveNoReward() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        REWARDED.forEach((unit, type) -> {
            register(unit, type);
            loadAndShow(unit);
            // Early close is switched on only after the first, normal show, so the second show
            // must report a close and no reward.
            MobileAds.closeEarly = type != 301;
            AdSettings.closeEarly = type == 301;
            List<String> calls = loadAndShow(unit);
            assertFalse(calls.stream().anyMatch(call -> call.startsWith("nativeOnVideoAdRewardGot")));
            assertTrue(calls.contains("nativeOnAdClosed(" + unit + ",at_" + unit + ")"));
        });
    }

    @Test
    public void bannersJoinTheContentAndShowAndHideOnCommand() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        ads2.BannerAd admob = (ads2.BannerAd) register("banner", 400);
        ads3.BannerAd fan = (ads3.BannerAd) register("fanbanner", 401);
        ViewGroup content = dragon.findViewById(android.R.id.content);
        // Registering a banner already adds its container to the activity's content view.
        assertSame(content, admob.container.getParent());
        assertSame(content, fan.outerLayout.getParent());
        load("banner");
        load("fanbanner");
        assertEquals(1, NativeCalls.count("nativeOnAdLoaded(fanbanner)"));
        NativeCalls.calls.clear();

        AdJniHelper.showBanner("banner");
        AdJniHelper.showBanner("fanbanner");
        idle();
        assertEquals(View.VISIBLE, admob.container.getVisibility());
        assertEquals(View.VISIBLE, fan.outerLayout.getVisibility());
        // Both banners become visible, but only the AdMob banner reports a show.
        assertEquals(List.of("nativeOnAdShow(banner,at_banner)"), NativeCalls.calls);

        AdJniHelper.hideBanner("banner");
        AdJniHelper.hideBanner("fanbanner");
        idle();
        assertEquals(View.GONE, admob.container.getVisibility());
        assertEquals(View.GONE, fan.outerLayout.getVisibility());
    }

    @Test
    public void bannersSurviveBackAndResumeAndAdsAreDestroyedWithTheActivity() {
        ads2.BannerAd admob = (ads2.BannerAd) register("banner", 400);
        ads3.BannerAd fan = (ads3.BannerAd) register("fanbanner", 401);
        RewardedVideoAdHolder fanVideo = (RewardedVideoAdHolder) register("fanvideo", 301);
        load("fanbanner");
        load("fanbanner");
        // A second load of the Audience Network banner keeps a current view and leaves no previous
        // one.
        assertTrue(fan.bannerView != null && fan.previousBannerView == null);

        // After a back press the AdMob banner still loads and reports it exactly once.
        dragon.onBackPressed();
        load("banner");
        assertEquals(1, NativeCalls.count("nativeOnAdLoaded(banner)"));

        AdJniHelper.showBanner("fanbanner");
        idle();
        // Pausing and resuming the activity leaves the shown banner visible.
        controller.pause().resume();
        assertEquals(View.VISIBLE, fan.outerLayout.getVisibility());

        fanVideo.onReset();
        // Destroying the activity removes the AdMob view from its parent and drops the Audience
        // Network banner view; the reset rewarded video reports no load.
        controller.pause().stop().destroy();
        idle();
        assertNull(admob.adView.getParent());
        assertNull(fan.bannerView);
        assertEquals(0, NativeCalls.count("nativeOnAdLoaded(fanvideo)"));
    }

    @Test
    public void audienceNetworkBannerRefreshesLeaveOnlyTheShownViewInTheContainer() {
        ads3.BannerAd fan = (ads3.BannerAd) register("fanbanner", 401);
        load("fanbanner");
        // loadAd without idling, followed by another load, gives two refreshes that leave only the
        // current view in the container.
        AdJniHelper.loadAd("fanbanner");
        load("fanbanner");
        assertEquals(1, fan.bannerContainer.getChildCount());
        assertSame(fan.bannerView, fan.bannerContainer.getChildAt(0));

        // A failed refresh keeps the previously shown view as the only child.
        AdSettings.nextLoadError = new AdError(2, "internal");
        load("fanbanner");
        assertEquals(1, fan.bannerContainer.getChildCount());
        assertSame(fan.previousBannerView, fan.bannerContainer.getChildAt(0));
    }

    @Test
    public void paidEventsOfEveryAdMobKindReachRecordRevenue() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        // 4000 micros is reported to the engine as 0.004 for each unit.
        MobileAds.paidValueMicros = 4000;
        Map.of("video", 300, "inter", 100, "rint", 112, "banner", 400).forEach((unit, type) -> {
            register(unit, type);
            load(unit);
            // A banner gets its paid event on load; the other kinds only once shown.
            if (type != 400) {
                AdJniHelper.showAd(unit);
                idle();
            }
            assertEquals(1, NativeCalls.count("nativeCallbackOnPriceReady(" + unit + ",0.004)"));
        });
        assertEquals(4, events("Ad_Impression_Revenue").size());
        assertTrue(events("Ad_Impression_Revenue").stream()
                .allMatch(e -> e.params.getDouble("value") == 0.004 && "PRECISE".equals(e.params.getString("precisionType"))));
        // Four paid events of 4000 micros sum to 16000 in TotalPaidAdValue_LY, and
        // Total_Ads_Revenue_001 is logged once.
        assertEquals(1, events("Total_Ads_Revenue_001").size());
        assertEquals(16000L, dragon.getSharedPreferences("Cocos2dxPrefsFiles", 0).getLong("TotalPaidAdValue_LY", 0));
    }

    @Test
    public void paidEventPrecisionCodesAreNamed() {
        AdController video = register("video", 300);
        AdController banner = register("banner", 400);
        // Precision codes 0 to 3 are named UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED and PRECISE, and
        // any other code, here 4, is Invalid; both listener kinds name them the same way.
        for (ListenerAdapter adapter : new ListenerAdapter[] {
                new ListenerAdapter(new RewardedLoadCallback(video, 0), 22),
                new ListenerAdapter(new ForwardingAdListener(banner, 0), 20)}) {
            FirebaseAnalytics.getInstance(null).events.clear();
            for (int precision = 0; precision <= 4; precision++) {
                adapter.onPaidEvent(new AdValue(precision, "USD", 1));
            }
            assertEquals(List.of("UNKNOWN", "ESTIMATED", "PUBLISHER_PROVIDED", "PRECISE", "Invalid"),
                    events("Ad_Impression_Revenue").stream().map(e -> e.params.getString("precisionType")).toList());
        }
    }

    @Test
    public void failedLoadReachesTheEngineAndALaterLoadSucceeds() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        register("inter", 100);
        MobileAds.nextLoadError = new LoadAdError(3, "no fill");
        load("inter");
        // The failure text is the code in 【】 followed by the message, and the final flag is true
        // for no fill, code 3.
        assertTrue(NativeCalls.calls.contains("nativeOnAdLoadFailed(inter,【3】no fill,true)"));
        // The error applies to one load only, so the next load succeeds.
        load("inter");
        assertTrue(NativeCalls.calls.contains("nativeOnAdLoaded(inter)"));
    }

    @Test
    public void eachAdKindReportsItsLoadFailureAndNoFillFlag() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        // Each kind formats its failure differently: AdMob full-screen ads give 【code】message, the
        // AdMob banner gives error code, and the Audience Network banner gives
        // banner(code)message. The flag is true only for no-fill codes. Type 201 fails with
        // Discard ad type without any network error.
        Map<String, Object[]> failures = Map.of(
                "video", new Object[] {300, new LoadAdError(2, "timeout"), "【2】timeout,false"},
                "rint", new Object[] {112, new LoadAdError(3, "no fill"), "【3】no fill,true"},
                "banner", new Object[] {400, new LoadAdError(3, "no fill"), "error 3,true"},
                "fan", new Object[] {101, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"), "【1】No fill,true"},
                "fanvideo", new Object[] {301, new AdError(2, "internal"), "【2】internal,false"},
                "fanbanner", new Object[] {401, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"), "banner(1)No fill,true"},
                "discard", new Object[] {201, null, "Discard ad type,false"});
        failures.forEach((unit, failure) -> {
            register(unit, (int) failure[0]);
            if (failure[1] instanceof LoadAdError error) {
                MobileAds.nextLoadError = error;
            } else {
                AdSettings.nextLoadError = (AdError) failure[1];
            }
            load(unit);
            assertTrue(unit, NativeCalls.calls.contains("nativeOnAdLoadFailed(" + unit + "," + failure[2] + ")"));
        });
        // The failed Audience Network banner keeps no view, and no load in the test succeeded.
        assertNull(((ads3.BannerAd) AdUtils.controllers().get("fanbanner")).bannerView);
        assertEquals(0, NativeCalls.count("nativeOnAdLoaded"));
    }

    @Test
    public void showingWithNoLoadedAdClosesAtOnce() {
        AdJniHelper.initAdNetwork(0, "admob", "");
        register("inter", 100);
        // inter fails its one load and the other units are never loaded, so every show reports
        // only a close.
        MobileAds.nextLoadError = new LoadAdError(3, "no fill");
        load("inter");
        Map.of("inter", 100, "rint", 112, "video", 300, "fan", 101).forEach((unit, type) -> {
            register(unit, type);
            NativeCalls.calls.clear();
            AdJniHelper.showAd(unit);
            idle();
            assertEquals(List.of("nativeOnAdClosed(" + unit + ",at_" + unit + ")"), NativeCalls.calls);
        });
    }
}
