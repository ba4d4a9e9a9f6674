/*
 * Tracks one ad unit and relays its events to the cocos2d-x game. init stores the activity, unit,
 * placement and type, and the final event methods post runnables through
 * Cocos2dxHelper.runOnGLThread so native callbacks run on the GL thread. showAd also keeps show
 * counts in preferences and logs one-time milestone events to Firebase Analytics. recordRevenue
 * turns impression revenue into Firebase events and running totals. The empty hooks are there for
 * subclasses to override.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapters.BundleFactory;
import app.ads.dispatch.PriceReadyNotifier;
import app.util.AppUtils;
import game.GameConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AdController {

    public Activity activity;

    /**
     * initialized in {@link #init(Activity, String, String, int)}
     */
    public String adUnit;
    /**
     * Both are set in init. adType decides what showAd counts: 100–199 go to the interstitial
     * total, 300–399 to the video total, and any other value to neither.
     */
    public String placement;
    public int adType;

    public void init(Activity activity, String adUnit, String placement, int adType) {
        this.activity = activity;
        this.adUnit = adUnit;

        this.placement = placement;
        this.adType = adType;
    }

    public void onInitialize() {
    }

    public final void showAd() {
        // Stays 0 unless this is an interstitial, so the milestone checks below still run but
        // cannot fire, since the lowest target is 5.
        int playedCount = 0;
        if (100 <= adType && adType < 200) {
            playedCount = AppUtils.getIntPref("TotalInterShow_LY", 0) + 1;
            AppUtils.putIntPref(playedCount, "TotalInterShow_LY");
        } else if (300 <= adType && adType < 400) {
            // video shows are counted but do not advance the interstitial milestones
            AppUtils.putIntPref(AppUtils.getIntPref("TotalVideoShow_LY", 0) + 1, "TotalVideoShow_LY");
        }

        // Every target is at most 30, so counts above 35 skip the checks.
        if (playedCount <= 35) {
            int activeDays = GameConfig.getCurIntervalLoginDay();

            if (activeDays <= 3) {
                // This record is the concatenation of every milestone name already logged, and a
                // name is logged only if it is absent, so each milestone fires once. Example: on
                // day 2 with playedCount 20 and nothing logged yet, this block logs int20_3day,
                // int15_3day, int10_3day and int05_3day.
                String cachedRecord = AppUtils.getStringPref("SendInterShowEvent");
                int[] targets = {30, 25, 20, 15, 10, 5};
                String[] events = {"int30_3day", "int25_3day", "int20_3day", "int15_3day", "int10_3day", "int05_3day"};

                for (int i = 0; i < 6; i++) {
                    if (playedCount >= targets[i] && !cachedRecord.contains(events[i])) {
                        cachedRecord += events[i];
                        logFirebaseEvent(events[i]);
                    }
                }
                AppUtils.putStringPref("SendInterShowEvent", cachedRecord);
            }

            if (activeDays <= 7) {
                // Read again after the block above has saved, so the 7-day names join the same
                // record. In the example, this block then logs int20_7day and int15_7day.
                String cachedRecord = AppUtils.getStringPref("SendInterShowEvent");
                int[] targets = {25, 20, 15};
                String[] events = {"int25_7day", "int20_7day", "int15_7day"};

                for (int i = 0; i < 3; i++) {
                    if (playedCount >= targets[i] && !cachedRecord.contains(events[i])) {
                        cachedRecord += events[i];
                        logFirebaseEvent(events[i]);
                    }
                }
                AppUtils.putStringPref("SendInterShowEvent", cachedRecord);
            }
        }

        Cocos2dxHelper.runOnGLThread(new AdEventTask(this, 3));
    }

    /**
     * Returns without logging when the name is null or empty, or when there is no cocos2d-x
     * context or analytics instance. The bundle carries the name under item_name, and exceptions
     * from the call are caught and dropped.
     */
    public static void logFirebaseEvent(String eventName) {
        if (null != eventName && !eventName.isEmpty()) {
            Context context = Cocos2dxActivity.getContext();
            if (null != context) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                if (null != mFirebaseAnalytics) {
                    Bundle bundle = BundleFactory.create("item_name", eventName);
                    try {
                        mFirebaseAnalytics.a(bundle, eventName);
                    } catch (Exception exception) { }
                }
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onReset() {
    }

    public void preload() {
        onPreload();
    }

    public void onPreload() {
    }

    public void onRelease() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onLoadFailed() {
    }

    public void onRewardEarned() {
    }

    public void hide() {
    }

    public void onReleaseGame() {
    }

    public void destroy() {
    }

    /**
     * The codes sent by these methods map in AdEventTask to native callbacks: 0 pause game, 1
     * start loading, 2 loaded, 3 show (sent by showAd), 4 closed, 5 clicked.
     */
    public final void onAdStartLoading() {
        Cocos2dxHelper.runOnGLThread(new AdEventTask(this, 1));
    }

    public final void onAdLoaded() {
        Cocos2dxHelper.runOnGLThread(new AdEventTask(this, 2));
    }

    public final void notifyAdResult(String unitId, boolean z) {
        Cocos2dxHelper.runOnGLThread(new LoadFailedNotifier(this, z, unitId));
    }

    public final void onAdClosed() {
        Cocos2dxHelper.runOnGLThread(new AdEventTask(this, 4));
    }

    public final void onAdClicked() {
        Cocos2dxHelper.runOnGLThread(new AdEventTask(this, 5));
    }

    public final void onPauseGame() {
        Cocos2dxHelper.runOnGLThread(new AdEventTask(this, 0));
    }

    public final void recordRevenue(long microValue, String currency) {
        Context context = Cocos2dxActivity.getContext();
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("BusuanwanTroasCache", 0);
        SharedPreferences.Editor cacheEdit = sharedPref.edit();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();

        // Micros to currency units: 4500 becomes 0.0045.
        double priceDouble = (double) microValue / 1000000.0;

        Cocos2dxHelper.runOnGLThread(new PriceReadyNotifier(this, (float) priceDouble, 1));

        params.putDouble("value", priceDouble);
        params.putString("currency", "USD");
        params.putString("precisionType", currency);
        mFirebaseAnalytics.a(params, "Ad_Impression_Revenue");

        // revenue is accumulated until it reaches 0.01 USD, then reported and reset
        float last = (float) (sharedPref.getFloat("BusuanwanTroasCache", 0.0F) + priceDouble);
        // Example: 0.006 cached plus 0.0045 gives 0.0105, which is reported as
        // Total_Ads_Revenue_001 and resets the cache to 0. With 0.0 cached, 0.0045 is saved for
        // the next impression instead.
        double result = (double) last;
        if (result >= 0.01) {
            Bundle params2 = new Bundle();
            params2.putDouble("value", result);
            params2.putString("currency", "USD");
            mFirebaseAnalytics.a(params2, "Total_Ads_Revenue_001");
            cacheEdit.putFloat("BusuanwanTroasCache", 0.0F);
        } else {
            cacheEdit.putFloat("BusuanwanTroasCache", last);
        }
        // commit writes synchronously. The two long totals below add raw micros rather than the
        // converted amount.
        cacheEdit.commit();
        AppUtils.putLongPref(AppUtils.getLongPref(0L, "TotalPaidAdValue_LY") + microValue,
                "TotalPaidAdValue_LY");
        AppUtils.putLongPref(AppUtils.getLongPref(0L, "DayPaidAdValue_LY") + microValue,
                "DayPaidAdValue_LY");
    }
}
