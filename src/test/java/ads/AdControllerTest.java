package ads;

import android.content.SharedPreferences;

import app.util.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import game.GameConfig;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import testsupport.GameTest;
import testsupport.NativeCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of AdController: show counts with their milestones, and ad revenue. */
public class AdControllerTest extends GameTest {
    @Before
    public void launchGame() {
        launch();
    }

    private AdController controller(int type) {
        AdController controller = new AdController();
        controller.init(dragon, "u" + type, "p", type);
        return controller;
    }

    private SharedPreferences prefs() {
        return dragon.getSharedPreferences("Cocos2dxPrefsFiles", 0);
    }

    private static List<String> milestones() {
        return FirebaseAnalytics.getInstance(null).events.stream().map(e -> e.name)
                .filter(name -> name.startsWith("int")).toList();
    }

    /** One interstitial show on the given day since first login, after the given count of shows. */
    private List<String> showOnDay(int day, int shownBefore) {
        GameConfig.clientLoginDay = System.currentTimeMillis() / 86_400_000L - day;
        AppUtils.putIntPref(shownBefore, "TotalInterShow_LY");
        AppUtils.putStringPref("SendInterShowEvent", "");
        FirebaseAnalytics.getInstance(null).events.clear();
        controller(100).showAd();
        return milestones();
    }

    @Test
    public void interstitialMilestonesAreLoggedOnceEachAsShowsAddUp() {
        AdController interstitial = controller(100);
        for (int show = 1; show <= 40; show++) {
            interstitial.showAd();
            if (show == 4) {
                assertEquals(List.of(), milestones());
            }
        }
        assertEquals(List.of("int05_3day", "int10_3day", "int15_3day", "int15_7day", "int20_3day", "int20_7day",
                "int25_3day", "int25_7day", "int30_3day"), milestones());
        assertEquals(40, prefs().getInt("TotalInterShow_LY", 0));
    }

    @Test
    public void milestoneWindowsAreThreeAndSevenDaysAndStopPast35Shows() {
        assertEquals(List.of("int05_3day"), showOnDay(3, 4));
        assertEquals(List.of("int15_7day"), showOnDay(7, 14));
        assertEquals(List.of("int25_7day", "int20_7day", "int15_7day"), showOnDay(5, 24));
        assertEquals(List.of(), showOnDay(8, 24));
        assertEquals(List.of(), showOnDay(0, 35));
        assertEquals(List.of("int10_3day", "int05_3day"), showOnDay(0, 11));
    }

    @Test
    public void onlyInterstitialTypesAdvanceTheCountAndEveryTypeReportsTheShow() {
        AppUtils.putIntPref(4, "TotalVideoShow_LY");
        for (int type : new int[] {100, 199, 300, 399, 400, 200}) {
            controller(type).showAd();
        }
        idle();
        assertEquals(2, prefs().getInt("TotalInterShow_LY", 0));
        assertEquals(6, prefs().getInt("TotalVideoShow_LY", 0));
        assertEquals(List.of(), milestones());
        assertEquals(6, NativeCalls.count("nativeOnAdShow("));
    }

    @Test
    public void revenueIsLoggedAndItsSumFlushedOnceItReachesOneCent() {
        AdController video = controller(300);
        video.recordRevenue(6000, "ESTIMATED");
        FirebaseAnalytics.LoggedEvent impression = events("Ad_Impression_Revenue").get(0);
        assertEquals(0.006, impression.params.getDouble("value"), 1e-12);
        assertEquals("USD", impression.params.getString("currency"));
        assertEquals("ESTIMATED", impression.params.getString("precisionType"));
        SharedPreferences cache = dragon.getSharedPreferences("BusuanwanTroasCache", 0);
        assertEquals(0.006f, cache.getFloat("BusuanwanTroasCache", -1), 1e-6);
        assertTrue(events("Total_Ads_Revenue_001").isEmpty());

        video.recordRevenue(5000, "PRECISE");
        idle();
        assertEquals(0.011, events("Total_Ads_Revenue_001").get(0).params.getDouble("value"), 1e-6);
        assertEquals(0f, cache.getFloat("BusuanwanTroasCache", -1), 0);
        assertEquals(11000L, prefs().getLong("TotalPaidAdValue_LY", 0));
        assertEquals(11000L, prefs().getLong("DayPaidAdValue_LY", 0));
        assertEquals(List.of("nativeCallbackOnPriceReady(u300,0.006)", "nativeCallbackOnPriceReady(u300,0.005)"),
                NativeCalls.calls);
    }
}
