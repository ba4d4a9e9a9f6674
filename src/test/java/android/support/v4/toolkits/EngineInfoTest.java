/*
 * Robolectric tests that launch the game activity through GameTest, call the static engine
 * commands of KitNativeUtils, and read back what each leaves behind: logged analytics events,
 * shared preference values, files under the cache directories, started activities and the calls
 * NativeCalls records. The private helpers at the top prepare preferences, files and connectivity
 * before a command runs. Order matters in several tests. launch() comes first, except where a
 * preference must already exist or Facebook must stay unset up. Each level start joins the
 * previous check thread first. The Facebook login helper runs the command on its own thread and
 * idles the main looper before and after replying to the login activity.
 */
package android.support.v4.toolkits;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.referrer.ReferrerReceiver;
import com.facebook.AccessToken;
import app.utils.AdConfig;
import app.utils.AppHelper;

import com.facebook.f_2;
import com.facebook.l0_2;
import com.facebook.internal.j_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import plugins.PluginSetup;

import social.FbAnalyticsState;

import testsupport.GameTest;
import testsupport.NativeCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Engine commands: analytics, remote config, files, device and channel info, Facebook. */
public class EngineInfoTest extends GameTest {
    /**
     * Creates any missing parent directories first, so a file can go into a group folder such as
     * 3/ under the external cache; an existing file is overwritten.
     */
    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Opens the named preferences from the Robolectric application in MODE_PRIVATE, the same store
     * the code under test reads in this process.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Waits for the thread held in AppHelper.checkThread to end before the next level start, so a
     * later checkStarts reads a settled counter rather than one a running thread may still change.
     */
    private static void startLevel(int level) throws InterruptedException {
        AppHelper.checkThread.join();
        KitNativeUtils.onEvent_startLevel(2, level);
    }

    /**
     * Counter of check-thread starts kept in the engine's preference file; 0 when the key was
     * never written.
     */
    private static int checkStarts() {
        return prefs("Cocos2dxPrefsFiles").getInt("checkGFTimes_LY", 0);
    }

    /**
     * Writes the JSON to preferences, then replaces the parsed AdConfig.adParameters with an empty
     * object so the next config read parses preferences again instead of reusing an earlier
     * result.
     */
    private static void adParameters(String json) {
        prefs(AdConfig.PREFS_NAME).edit().putString("adParameters", json).commit();
        AdConfig.adParameters = new JSONObject();
    }

    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) dragon.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Gives a network type the requested state, using the DetailedState of the same name, so only
     * states whose names exist in both enums can be passed.
     */
    private void network(int type, NetworkInfo.State state) {
        NetworkInfo.DetailedState detail = NetworkInfo.DetailedState.valueOf(state.name());
        boolean up = state == NetworkInfo.State.CONNECTED;
        connectivity().setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, up, state));
    }

    /**
     * Marks mobile and wifi down, clears the active network and broadcasts the connectivity
     * change, then idles so receivers have run before the test checks online state.
     */
    private void offline() {
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        connectivity().setActiveNetworkInfo(null);
        dragon.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
    }

    @Test
    public void levelStartLogsLevelAndStartsCheckThread() throws Exception {
        launch();
        int starts = checkStarts();
        startLevel(-15);

        // The negative level -15 is logged as level 15 under level_name main_2, and the check
        // counter rises by exactly one.
        FirebaseAnalytics.LoggedEvent start = events("level_start").get(0);
        assertEquals("main_2", start.params.getString("level_name"));
        assertEquals(15, start.params.getLong("level"));
        assertEquals(starts + 1, checkStarts());
    }

    @Test
    public void checkThreadStartsThreeTimesASessionWithinTheStoredLimit() throws Exception {
        launch();
        for (int i = 0; i < 3; i++) {
            startLevel(i);
        }
        // Three level starts in one session count three check-thread starts.
        assertEquals(3, checkStarts());

        // With the retry count reset and the stored counter already at 20, a further start leaves
        // it at 20, so no start is counted once the stored limit is reached.
        AppHelper.retryCount = 0;
        prefs("Cocos2dxPrefsFiles").edit().putInt("checkGFTimes_LY", 20).commit();
        startLevel(4);
        assertEquals(20, checkStarts());
    }

    @Test
    public void finishLevelMilestonesEvery100UpTo1000ThenEvery500() {
        launch();
        // Of these five levels, 300, 1000 and 1500 give a milestone event, and 250 and 1100 do
        // not, because past 1000 only multiples of 500 count; -300 is treated as 300.
        for (int level : new int[] {250, -300, 1000, 1100, 1500}) {
            KitNativeUtils.onEvent_finishLevel(2, level, 0, 3, 0, 0, 0, 0, "");
        }

        assertEquals(5, events("level_end").size());
        assertEquals(300, events("level_end").get(1).params.getLong("level"));
        assertEquals(1, events("level_end").get(1).params.getLong("success"));
        // Eight events in all: five level_end plus the three milestone events.
        assertEquals(8, FirebaseAnalytics.getInstance(null).events.size());
        assertEquals(1, events("2_Level_300").size());
        assertEquals(1, events("2_Level_1000").size());
        assertEquals(1, events("2_Level_1500").size());
    }

    @Test
    public void currencyEventsSpendOnOneEarnOnTwoNothingElse() {
        launch();
        KitNativeUtils.fillUserEventFireBase(1, 50);
        KitNativeUtils.fillUserEventFireBase(2, 30);
        // Type 1 logs spend_virtual_currency, type 2 logs earn_virtual_currency and type 3 logs
        // nothing, which leaves two events.
        KitNativeUtils.fillUserEventFireBase(3, 70);

        assertEquals(2, FirebaseAnalytics.getInstance(null).events.size());
        FirebaseAnalytics.LoggedEvent spend = events("spend_virtual_currency").get(0);
        assertEquals(50.0, spend.params.getDouble("value"), 0);
        assertEquals("gold", spend.params.getString("virtual_currency_name"));
        assertEquals("buy_jigsaw", spend.params.getString("item_name"));
        assertEquals(30.0, events("earn_virtual_currency").get(0).params.getDouble("value"), 0);
    }

    @Test
    public void adWorthEventsUseFixedValuesExceptPurchase() {
        launch();
        KitNativeUtils.EventUserAdWorthEventFireBase(1, 9f);
        KitNativeUtils.EventUserAdWorthEventFireBase(8, 0.25f);
        KitNativeUtils.EventUserAdWorthEventFireBase(2, 9f);

        // Type 1 logs fb_event_Rated with the fixed value 3 whatever was passed, type 8 logs
        // fb_event_Purchase with the passed 0.25 in USD, and type 2 logs nothing.
        assertEquals(2, FirebaseAnalytics.getInstance(null).events.size());
        assertEquals(3.0, events("fb_event_Rated").get(0).params.getDouble("value"), 0);
        FirebaseAnalytics.LoggedEvent purchase = events("fb_event_Purchase").get(0);
        assertEquals(0.25, purchase.params.getDouble("value"), 0);
        assertEquals("USD", purchase.params.getString("currency"));
    }

    @Test
    public void firebEventUsesLabelAsNameAndItem() {
        launch();
        KitNativeUtils.firebEvent("shop_open");
        assertEquals("shop_open", events("shop_open").get(0).params.getString("item_name"));
    }

    @Test
    public void umConfigReadsStoredAdParametersOnce() {
        launch();
        adParameters("{\"interval\":\"30\"}");
        assertEquals("30", KitNativeUtils.GetUMConfig("interval"));
        // A key absent from the stored JSON gives an empty string rather than null.
        assertEquals("", KitNativeUtils.GetUMConfig("missing"));

        // Without resetting AdConfig.adParameters the new preference value is ignored and the
        // first parse still answers 30.
        prefs(AdConfig.PREFS_NAME).edit().putString("adParameters", "{\"interval\":\"60\"}").commit();
        assertEquals("30", KitNativeUtils.GetUMConfig("interval"));
    }

    @Test
    public void isMaxVersionFalseOnlyForNewerNumericVersionWhileOnline() {
        launch();
        adParameters("{\"GameVersion\":\"2\"}");
        // A stored GameVersion of 2 gives false, 1 gives true, and a non-numeric value such as v2
        // also gives true.
        assertFalse(KitNativeUtils.IsMaxVersion());
        adParameters("{\"GameVersion\":\"1\"}");
        assertTrue(KitNativeUtils.IsMaxVersion());
        adParameters("{\"GameVersion\":\"v2\"}");
        assertTrue(KitNativeUtils.IsMaxVersion());

        // The same version 2 with no connectivity gives true.
        adParameters("{\"GameVersion\":\"2\"}");
        offline();
        assertTrue(KitNativeUtils.IsMaxVersion());
    }

    @Test
    public void loginDayCountIsWholeDaysSinceFirstLogin() {
        // Whole days since the epoch by integer division of milliseconds; storing today - 3 as the
        // first-login day before launch() makes the interval 3.
        long today = new Date().getTime() / 1000 / 60 / 60 / 24;
        prefs("Cocos2dxPrefsFiles").edit().putLong("ReturnClientLoginDay2", today - 3).commit();
        launch();
        assertEquals(3, KitNativeUtils.getCurIntervalLoginDay());
    }

    @Test
    public void gameOverTimeStoredOnBeginThenReadOnEnd() {
        launch();
        long before = new Date().getTime();
        KitNativeUtils.onOverPageStat(true);
        // Beginning the over page stores the current time in milliseconds in AdConfig.cache; the
        // bounds taken before and after bracket that value.
        Long stored = (Long) AdConfig.cache.get("AdStartTimePosition:" + AdConfig.GAME_OVER_TIME_KEY);
        assertTrue(stored >= before && stored <= new Date().getTime());

        // Ending the over page reads the entry and leaves it unchanged.
        KitNativeUtils.onOverPageStat(false);
        assertEquals(stored, AdConfig.cache.get("AdStartTimePosition:" + AdConfig.GAME_OVER_TIME_KEY));
    }

    @Test
    public void tempJsonFileReadFromExternalCacheGroup() throws Exception {
        launch();
        write(new File(dragon.getExternalCacheDir(), "3/7.json"), "{\"bubbles\":[1,2]}");

        // Files are found at <external cache>/<group>/<id>.json; a missing id or a missing group
        // both give an empty string.
        assertEquals("{\"bubbles\":[1,2]}", KitNativeUtils.getTempJsonFile(3, 7));
        assertEquals("", KitNativeUtils.getTempJsonFile(3, 8));
        assertEquals("", KitNativeUtils.getTempJsonFile(4, 7));
    }

    @Test
    public void changeTempJsonFileRenamesOverAnExistingTarget() throws Exception {
        launch();
        File group = new File(dragon.getExternalCacheDir(), "3");
        write(new File(group, "7.json"), "new");
        write(new File(group, "9.json"), "old");

        // Renaming 7 to 9 replaces the existing 9.json with the content of 7.json and removes the
        // source.
        KitNativeUtils.changeTempJsonFile(3, 7, 9);
        assertFalse(new File(group, "7.json").exists());
        assertEquals("new", KitNativeUtils.getTempJsonFile(3, 9));
        // With 7.json already gone, renaming it to 10 creates nothing.
        KitNativeUtils.changeTempJsonFile(3, 7, 10);
        assertFalse(new File(group, "10.json").exists());
    }

    @Test
    public void cacheDirectoryMadeOrFoundElseNull() throws Exception {
        launch();
        File cache = dragon.getCacheDir();
        assertEquals(cache.getAbsolutePath(), KitNativeUtils.GetCacheDir());
        // A null parent directory gives null.
        assertNull(KitNativeUtils.createCacheDirectory(null, "levels"));

        // A nested path is created together with its parents, and a second call returns an equal
        // File for the existing directory.
        File made = KitNativeUtils.createCacheDirectory(cache, "levels/packs");
        assertTrue(made.isDirectory());
        assertEquals(made, KitNativeUtils.createCacheDirectory(cache, "levels/packs"));
        // An existing plain file at the path gives null rather than a directory.
        write(new File(cache, "plain"), "x");
        assertNull(KitNativeUtils.createCacheDirectory(cache, "plain"));
    }

    @Test
    public void deviceInfoComesFromManifestResourcesAndInstall() {
        launch();
        assertEquals("um1", KitNativeUtils.getChannelStr());
        assertEquals("bubbledino-crash", KitNativeUtils.getCrashKey());
        assertEquals("com.pixelpals.bubbledino", KitNativeUtils.getPackageName());
        assertEquals("Bubble Dino", KitNativeUtils.getAppName());
        // The installation id is non-empty and the same on a second call.
        String installId = KitNativeUtils.getInstallationUUID();
        assertFalse(installId.isEmpty());
        assertEquals(installId, KitNativeUtils.getInstallationUUID());
        assertTrue(KitNativeUtils.getDeviceMemory() > 0);
    }

    @Test
    public void packageInfoAndCountryDescribeTheInstall() throws Exception {
        launch();
        // The country comes from the telephony network country ISO, which is set on the shadow
        // here.
        shadowOf((TelephonyManager) dragon.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing a package on the shadow package manager is enough for isAppInstalled to
        // report it.
        shadowOf(dragon.getPackageManager()).installPackage(facebook);

        JSONObject info = KitNativeUtils.getPackageInfo();
        assertEquals(1, info.getInt("versionCode"));
        assertEquals("1.0", info.getString("versionName"));
        assertEquals("com.pixelpals.bubbledino", info.getString("packageName"));
        assertEquals("us", info.getString("NetworkCountryISO"));
        assertTrue(KitNativeUtils.isAppInstalled("com.facebook.katana"));
        // Package names are compared case-sensitively.
        assertFalse(KitNativeUtils.isAppInstalled("com.Facebook.katana"));
    }

    @Test
    public void networkChecksFollowConnectivity() {
        launch();
        // Robolectric starts with a connected active network, so both checks pass after launch.
        assertTrue(KitNativeUtils.IsNetwork());
        assertTrue(KitNativeUtils.isOnline());

        // With both types down but the active network still set, IsNetwork is already false.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        assertFalse(KitNativeUtils.IsNetwork());
        offline();
        assertFalse(KitNativeUtils.IsNetwork());
        assertFalse(KitNativeUtils.isOnline());
        assertFalse(KitNativeUtils.isWifiConnected());
        // Reconnecting wifi alone makes isWifiConnected true again.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(KitNativeUtils.isWifiConnected());
    }

    @Test
    public void channelTakesFacebookReferrerBeforeUtmAndGgSource() {
        launch();
        SharedPreferences referrer = prefs("com.ggconnect.myapp");
        referrer.edit().putString("utm_source", "gg_utm").putString("gg_source", "gg_src").commit();
        prefs("Cocos2dxPrefsFiles").edit().putString("key_fb_referrer_account", "fb_ref").commit();
        // With a Facebook referrer stored, the first call returns an empty string and the second
        // returns the referrer.
        assertEquals("", KitNativeUtils.getChannel());
        assertEquals("fb_ref", KitNativeUtils.getChannel());

        // Once the engine preferences are cleared, gg_source is returned ahead of the utm_source
        // value, again from the second call.
        prefs("Cocos2dxPrefsFiles").edit().clear().commit();
        referrer.edit().putString("utm_source", "xx").commit();
        KitNativeUtils.getChannel();
        assertEquals("gg_src", KitNativeUtils.getChannel());
    }

    @Test
    public void channelFallsBackToGg001OnThirdTryThenStopsTrying() {
        launch();
        // With start_kit set and no referrer stored, the third call still returns empty and the
        // fourth returns gg001.
        prefs("com.ggconnect.myapp").edit().putString("start_kit", "1").commit();
        KitNativeUtils.getChannel();
        KitNativeUtils.getChannel();
        assertEquals("", KitNativeUtils.getChannel());
        assertEquals("gg001", KitNativeUtils.getChannel());

        // After that, adding a Facebook referrer and removing the deep-link key do not bring a
        // channel back: both later calls return an empty string.
        prefs("Cocos2dxPrefsFiles").edit().remove("key_deep_link_account")
                .putString("key_fb_referrer_account", "fb_late").commit();
        assertEquals("", KitNativeUtils.getChannel());
        assertEquals("", KitNativeUtils.getChannel());
    }

    @Test
    public void installReferrerKeepsTheFirstAndGivesSdkChannel() {
        launch();
        ReferrerReceiver receiver = new ReferrerReceiver();
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER");
        receiver.onReceive(dragon, install.putExtra("referrer", "pid=tapjoy_int&c=x"));
        // The second INSTALL_REFERRER broadcast does not replace the referrer kept from the first.
        receiver.onReceive(dragon, install.putExtra("referrer", "utm_source=fb&x=1"));

        assertEquals("pid=tapjoy_int&c=x", ReferrerReceiver.getReferrerChannel(dragon));
        // The SDK channel is the pid value cut at its first underscore.
        assertEquals("tapjoy", KitNativeUtils.getSdkChannel());
    }

    @Test
    public void sdkChannelFallsBackFromPidToUtmSourceAndMarkers() {
        launch();
        // A bare pid with no value falls back to utm_source; an empty pid gives empty; a pid in a
        // URL query is cut at the underscore, so fb-ads_2 gives fb-ads; a mat_click_id marker
        // gives the marker name; an empty referrer gives empty.
        String[][] cases = {{"pid&utm_source=gg&x=1", "gg"}, {"a=1&pid=", ""},
            {"betgame://fb.com?pid=fb-ads_2", "fb-ads"}, {"mat_click_id=5", "mat_click_id"}, {"", ""}};
        for (String[] referrerAndChannel : cases) {
            prefs("Cocos2dxPrefsFiles").edit().putString("um_ReferrerChannel", referrerAndChannel[0]).commit();
            assertEquals(referrerAndChannel[1], KitNativeUtils.getSdkChannel());
        }
    }

    /**
     * Runs FaceBookLogIn on a separate thread as the engine would, idles so the login activity is
     * started, then answers it with RESULT_OK carrying token42, user id 42 and the given friend
     * names, and idles again so the result is handled.
     */
    private ShadowActivity.IntentForResult logIn(String... friends) throws InterruptedException {
        Thread engine = new Thread(KitNativeUtils::FaceBookLogIn);
        engine.start();
        engine.join();
        idle();
        ShadowActivity.IntentForResult login = shadowOf(dragon).getNextStartedActivityForResult();
        Intent reply = new Intent().putExtra("access_token", "token42").putExtra("user_id", "42")
                .putExtra("friends", friends);
        shadowOf(dragon).receiveResult(login.intent, Activity.RESULT_OK, reply);
        idle();
        return login;
    }

    @Test
    public void facebookLogInReachesEngineAndMakesLoginTrue() throws Exception {
        launch();
        assertFalse(KitNativeUtils.IsFacebookLogin());
        ShadowActivity.IntentForResult login = logIn();

        assertEquals(j_2.Login.a(), login.requestCode);
        // Login is false before the reply and true after it, and the engine is told of the
        // success.
        assertTrue(KitNativeUtils.IsFacebookLogin());
        assertTrue(NativeCalls.calls.contains("nativeOnLoginSuccess()"));
    }

    @Test
    public void facebookLogoutClearsTokenProfileAndExpressLogin() throws Exception {
        launch();
        logIn();
        KitNativeUtils.FacebookLogout();

        assertFalse(KitNativeUtils.IsFacebookLogin());
        // The false read against a default of true shows that express_login_allowed was written as
        // false.
        assertNull(l0_2.d.c);
        assertFalse(prefs("facebook_login").getBoolean("express_login_allowed", true));
    }

    @Test
    public void friendRequestSavesNamesAndReportsCount() throws Exception {
        launch();
        logIn("Ann", "Bo");
        KitNativeUtils.SendRequestUserFriends();
        idle();

        // Each friend name is followed by &, so the two names give Ann&Bo&, and the engine
        // callback receives the count 2.
        assertEquals("Ann&Bo&", KitNativeUtils.GetUserFriendNameListStr());
        assertTrue(NativeCalls.calls.contains("nativeOnUserFriendNumCallback(2,5)"));
    }

    @Test
    public void facebookShareOpensLinkShareForResult() throws Exception {
        launch();
        KitNativeUtils.ShowFaceBookShare();
        idle();

        // Share starts an activity for result whose request code is the share dialog's callbackId,
        // with the game's own store page passed as the link extra.
        ShadowActivity.IntentForResult share = shadowOf(dragon).getNextStartedActivityForResult();
        assertEquals(FbAnalyticsState.shareDialog.callbackId, share.requestCode);
        assertEquals(PluginSetup.SHARE_ACTION, share.intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.pixelpals.bubbledino",
                share.intent.getStringExtra("link"));
    }

    @Test
    public void userIconNameFoundOnlyWhenItsFileExists() throws Exception {
        launch();
        logIn();
        assertNull(KitNativeUtils.GetUserIconName());
        // The expected icon name ends with the user id 42 from the login reply, followed by .jpg;
        // before the file exists the name is null.
        write(new File(KitNativeUtils.GetUserIconPath(), "IgnoreConfusion42.jpg"), "jpg");
        assertEquals("IgnoreConfusion42.jpg", KitNativeUtils.GetUserIconName());
    }

    @Test
    public void facebookCommandsDoNothingUntilFacebookIsSetUp() {
        // There is no launch() here, so Facebook is not set up; a token is placed beforehand.
        f_2.f.a = new AccessToken("token42", "42");

        KitNativeUtils.FaceBookLogIn();
        KitNativeUtils.ShowFaceBookShare();
        KitNativeUtils.SendRequestUserFriends();
        KitNativeUtils.FacebookLogout();
        idle();
        // None of the four commands reaches the engine, login still reads false, and logout leaves
        // the placed token in place.
        assertTrue(NativeCalls.calls.isEmpty());
        assertFalse(KitNativeUtils.IsFacebookLogin());
        assertNotNull(f_2.f.a);
        assertNull(KitNativeUtils.GetUserIconName());
    }
}
