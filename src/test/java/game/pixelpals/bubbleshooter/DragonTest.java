/*
 * Checks what starting Dragon under Robolectric leaves behind: first-launch records in the
 * "Cocos2dxPrefsFiles" preferences, friend-name slots, the one-time copy of shared data, update
 * texts by locale, Facebook result routing, lifecycle hooks passed to ad controllers, and the
 * network flag. Each test calls launch() or builds its own ActivityController, then inspects
 * preferences, static fields or recorded native calls. Static state that launches overwrite
 * (friend slots, update texts, default locale) is reset around every test so results do not leak
 * between tests. Network changes go through a real broadcast plus idle() so the activity's
 * receiver runs before the assertions.
 */
package game.pixelpals.bubbleshooter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import ads.AdController;

import app.util.AppUtils;
import app.utils.AdConfig;

import com.facebook.appevents.a.AdUtils;
import com.facebook.internal.j_2;

import files.SharedFileUtils;

import game.GameConfig;

import helper.AdHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import social.FbAnalyticsState;
import testsupport.GameTest;
import testsupport.NativeCalls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dragon's start records, data copy, texts, Facebook results, lifecycle and connectivity. */
public class DragonTest extends GameTest {
    /**
     * Shared by the helpers so preferences, system services and broadcasts all use the same
     * Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any launch, so restoreTexts can put back
     * the static texts a launch replaces; the order is title, message, confirm.
     */
    private final String[] updateTexts = {AdHelper.updateTitle, AdHelper.updateMessage, AdHelper.updateConfirmText};
    /**
     * The default locale as it was before a test, restored afterwards because launchWithLanguage
     * changes it process-wide.
     */
    private final Locale locale = Locale.getDefault();

    /**
     * friendNames is a static array that outlives a test, so it is nulled first and any "???"
     * values seen later come from the current launch.
     */
    @Before
    public void clearSlots() {
        Arrays.fill(FbAnalyticsState.friendNames, null);
    }

    /**
     * Undoes the process-wide changes that launchWithLanguage and the language tests make, so
     * later tests see the original locale and texts.
     */
    @After
    public void restoreTexts() {
        Locale.setDefault(locale);
        AdHelper.updateTitle = updateTexts[0];
        AdHelper.updateMessage = updateTexts[1];
        AdHelper.updateConfirmText = updateTexts[2];
    }

    /**
     * The preferences set where the launch writes its version, day, UUID, country, phone and
     * channel records.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("Cocos2dxPrefsFiles", 0);
    }

    /** Sets the network state and broadcasts the change, as the system does. */
    private void changeNetwork(boolean wifiConnected) {
        // Mobile is always reported disconnected, so the wifi argument alone decides whether the
        // active network is connected.
        ShadowConnectivityManager manager = shadowOf(app.getSystemService(ConnectivityManager.class));
        manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, networkInfo(ConnectivityManager.TYPE_MOBILE, false));
        manager.setActiveNetworkInfo(networkInfo(ConnectivityManager.TYPE_WIFI, wifiConnected));
        // Sending the broadcast and then idling lets any registered connectivity receiver run
        // before the caller asserts.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
    }

    /**
     * Builds the info with subtype 0 and marked available; only the detailed state and the
     * connected flag follow the argument.
     */
    private static NetworkInfo networkInfo(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    /** Leaves a file where an earlier install kept its shared copy. */
    private static final String PREFS_XML = "<map><int name=\"level\" value=\"12\" /></map>";

    /**
     * Writes the content at the path SharedFileUtils.resolvePath gives for the name, creating
     * parent directories first so the write does not fail on a fresh sandbox.
     */
    private void sharedCopy(String name, String content) throws IOException {
        File source = new File(SharedFileUtils.resolvePath(app.getPackageName(), name));
        source.getParentFile().mkdirs();
        Files.writeString(source.toPath(), content);
    }

    /**
     * Resolves a path under the app's data directory, the parent of getFilesDir(), which is where
     * shared_prefs lives.
     */
    private File data(String path) {
        return new File(app.getFilesDir().getParentFile(), path);
    }

    private static String read(File file) throws IOException {
        return Files.readString(file.toPath());
    }

    /**
     * Returns the texts in the order title, confirm, message, which differs from the order of
     * updateTexts.
     */
    private String[] launchWithLanguage(String language) {
        Locale.setDefault(Locale.forLanguageTag(language));
        launch();
        return new String[] {AdHelper.updateTitle, AdHelper.updateConfirmText, AdHelper.updateMessage};
    }

    /** An ad controller that notes each hook the activity hands on. */
    private static final class RecordingAd extends AdController {
        /**
         * Each overridden hook appends one entry, so tests can compare both the set of hooks and
         * their order.
         */
        final List<String> hooks = new ArrayList<>();

        @Override public void onStart() { hooks.add("start"); }
        @Override public void onResume() { hooks.add("resume"); }
        @Override public void onPause() { hooks.add("pause"); }
        @Override public void onStop() { hooks.add("stop"); }
        @Override public void onDestroy() { hooks.add("destroy"); }
        /**
         * Records isFinishing at the moment of the call, which shows whether the controller saw
         * back before or after the activity began finishing.
         */
        @Override public void onBackPressed() { hooks.add("back, finishing " + AdUtils.activity.isFinishing()); }
    }

    // First-launch records

    @Test
    public void firstLaunchRecordsVersionDayUuidCountryAndPhone() {
        // With manufacturer "acme", model "Pixie 7" and release "15" the stored phone name becomes
        // "Acme Pixie 7--<ABI>--15": the brand is capitalised and joined to the model, then the
        // ABI and release follow after "--".
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("Pixie 7");
        ShadowBuild.setVersionRelease("15");

        launch();

        SharedPreferences prefs = prefs();
        assertEquals(1, prefs.getInt("ReturnFirstVersionCode", 0));
        // The login day is stored as days since the epoch for the current UTC date.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toEpochDay(), prefs.getLong("ReturnClientLoginDay2", 0));
        assertEquals(AppUtils.userUuid, prefs.getString("NewUserUUID_LY", ""));
        assertFalse(AppUtils.userUuid.isEmpty());
        assertEquals(Locale.getDefault().getCountry(), prefs.getString("CountryCode_LY", ""));
        assertEquals("Acme Pixie 7--" + android.os.Build.CPU_ABI + "--15", prefs.getString("whatPhone_LY", ""));
    }

    @Test
    public void laterLaunchKeepsTheFirstRecords() {
        // Every record is present before launch, so the launch must read them back into the
        // statics and leave the stored values as they are.
        prefs().edit().putInt("ReturnFirstVersionCode", 7).putLong("ReturnClientLoginDay2", 100)
                .putString("NewUserUUID_LY", "first-uuid").putString("CountryCode_LY", "NZ")
                .putString("whatPhone_LY", "Old phone").commit();

        launch();

        assertEquals(7, GameConfig.firstVersionCode);
        assertEquals(100, GameConfig.clientLoginDay);
        assertEquals("first-uuid", AppUtils.userUuid);
        SharedPreferences prefs = prefs();
        assertEquals(7, prefs.getInt("ReturnFirstVersionCode", 0));
        assertEquals(100, prefs.getLong("ReturnClientLoginDay2", 0));
        assertEquals("NZ", prefs.getString("CountryCode_LY", ""));
        assertEquals("Old phone", prefs.getString("whatPhone_LY", ""));
    }

    @Test
    public void launchThatIsNotTaskRootFinishesBeforeRecordingAnything() {
        ActivityController<Dragon> controller = Robolectric.buildActivity(Dragon.class);
        // Marks the activity as not the task root before create, the case that create should
        // finish without doing any other work.
        shadowOf(controller.get()).setIsTaskRoot(false);

        controller.create();

        assertTrue(controller.get().isFinishing());
        // No preference was written and Facebook stayed disabled, so finishing happens before any
        // recording.
        assertTrue(prefs().getAll().isEmpty());
        assertFalse(FbAnalyticsState.facebookEnabled);
    }

    @Test
    public void duplicateLaunchLeavesTheLiveActivityItsReceiversAndAds() {
        launch();
        RecordingAd ad = new RecordingAd();
        AdUtils.controllers().put("unit", ad);
        ActivityController<Dragon> duplicate = Robolectric.buildActivity(Dragon.class);
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        // Creating and destroying the duplicate must not unregister the live activity's receivers,
        // replace Dragon.instance or forward any lifecycle hook to ad controllers.
        duplicate.create().destroy();

        assertSame(dragon, Dragon.instance);
        assertTrue(FbAnalyticsState.receiverRegistration.registered);
        assertTrue(FbAnalyticsState.debugSettings.registered);
        assertEquals(List.of(), ad.hooks);
    }

    @Test
    public void recreatedActivityKeepsOneConnectivityReceiver() {
        launch();
        // After recreate exactly one receiver must match the connectivity action, so the old one
        // is unregistered or not registered twice.
        controller.recreate();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("android.net.conn.CONNECTIVITY_CHANGE")).size());
    }

    @Test
    public void simCountryWinsUpperCasedAndBrandAppearsOnceInPhoneName() {
        // The SIM reports lower-case "fr", and it is stored as "FR" rather than the locale's
        // country.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("fr");
        ShadowBuild.setManufacturer("Acme");
        // The model already begins with the brand, so the phone name must not read "Acme Acme X1".
        ShadowBuild.setModel("Acme X1");

        launch();

        assertEquals("FR", prefs().getString("CountryCode_LY", ""));
        assertTrue(prefs().getString("whatPhone_LY", "").startsWith("Acme X1--"));
    }

    // Friend-name slots

    @Test
    public void friendNamesFillFiveSlotsWithPlaceholdersForGaps() {
        // Two ampersands leave an empty name between Ann and Bo. That empty slot becomes "???",
        // and slots four and five are padded to make five.
        prefs().edit().putString("UserFrindNameList", "Ann&&Bo").commit();

        launch();

        assertArrayEquals(new String[] {"Ann", "???", "Bo", "???", "???"}, FbAnalyticsState.friendNames);
    }

    @Test
    public void noStoredFriendsGivesFivePlaceholders() {
        launch();

        assertArrayEquals(new String[] {"???", "???", "???", "???", "???"}, FbAnalyticsState.friendNames);
    }

    // One-time data copy

    @Test
    public void firstLaunchCopiesSharedDataOnceAndMarksItRead() throws IOException {
        // The launch copies this file into shared_prefs and sets the isRead flag, so the copy
        // happens only once.
        sharedCopy("Cocos2dxPrefsFile", PREFS_XML);

        launch();

        assertEquals(PREFS_XML, read(data("shared_prefs/Cocos2dxPrefsFile.xml")));
        assertTrue(app.getSharedPreferences("BetDataShare_afwoefw_asdf_92", 0).getBoolean("isRead", false));
    }

    @Test
    public void launchAfterTheCopyCopiesNothing() throws IOException {
        // With isRead already true the launch skips the copy, so no prefs file appears even though
        // the source exists.
        app.getSharedPreferences("BetDataShare_afwoefw_asdf_92", 0).edit().putBoolean("isRead", true).commit();
        sharedCopy("Cocos2dxPrefsFile", PREFS_XML);

        launch();

        assertFalse(data("shared_prefs/Cocos2dxPrefsFile.xml").exists());
    }

    // Update texts by language

    @Test
    public void chineseSetsUpdateTitleConfirmAndMessage() {
        assertArrayEquals(new String[] {"提示", "确定", "新版本更精彩，请更新!"}, launchWithLanguage("zh"));
    }

    @Test
    public void otherListedLanguagesSetConfirmAndMessageWhileEnglishKeepsTheTexts() {
        // French replaces the confirm text and message, while the title reads "Update".
        assertArrayEquals(new String[] {"Update", "D'ACCORD",
                "La nouvelle version est plus excitant, s'il vous plaît mettre à jour!"}, launchWithLanguage("fr"));

        // Marker values set before an English launch; getting them back unchanged shows English
        // assigns none of the three texts.
        AdHelper.updateTitle = "t";
        AdHelper.updateConfirmText = "c";
        AdHelper.updateMessage = "m";
        assertArrayEquals(new String[] {"t", "c", "m"}, launchWithLanguage("en"));
    }

    // Facebook result routing

    @Test
    public void shareAndLoginRepliesReachTheirCallbacks() {
        launch();

        // The share request code comes from the share dialog the launch set up, so the reply is
        // routed to the share callback.
        dragon.onActivityResult(FbAnalyticsState.shareDialog.callbackId, Activity.RESULT_OK,
                new Intent().putExtra("post", "p1"));
        dragon.onActivityResult(j_2.Login.a(), Activity.RESULT_OK,
                new Intent().putExtra("access_token", "token").putExtra("user_id", "u1"));
        // Callbacks may be posted, so the looper is drained before counting native calls.
        idle();

        assertEquals(1, NativeCalls.count("nativeOnShareSuccess"));
        assertEquals(1, NativeCalls.count("nativeOnLoginSuccess"));
    }

    @Test
    public void unknownCodesAndUnsuccessfulSharesReachNoSuccess() {
        launch();
        int share = FbAnalyticsState.shareDialog.callbackId;

        // 4242 matches no registered request, so even a token in the extras must not count as a
        // login.
        dragon.onActivityResult(4242, Activity.RESULT_OK, new Intent().putExtra("access_token", "token"));
        // A cancelled share with null data and an OK share carrying an error both have to end
        // without a success call.
        dragon.onActivityResult(share, Activity.RESULT_CANCELED, null);
        dragon.onActivityResult(share, Activity.RESULT_OK, new Intent().putExtra("error", "failed"));
        idle();

        assertTrue(NativeCalls.calls.isEmpty());
    }

    // Lifecycle and back press

    @Test
    public void adControllersGetEveryLifecycleHookAndBackBeforeTheActivityFinishes() {
        RecordingAd ad = new RecordingAd();
        AdUtils.controllers().put("unit", ad);
        launch();

        // Back is forwarded first, so the recorded entry shows the activity was not yet finishing,
        // and only afterwards does the activity finish.
        dragon.onBackPressed();
        assertTrue(dragon.isFinishing());
        controller.pause().stop().destroy();

        assertEquals(List.of("start", "resume", "back, finishing false", "pause", "stop", "destroy"), ad.hooks);
    }

    @Test
    public void stopRecordsBackgroundSecondsUnlessAnAdIsOnTop() {
        launch();
        // Seconds since the epoch, the unit lastTime is compared in; reading the clock before and
        // after stop bounds the stored value.
        long before = System.currentTimeMillis() / 1000;
        controller.pause().stop();
        assertTrue(AdConfig.lastTime >= before && AdConfig.lastTime <= System.currentTimeMillis() / 1000);

        // -1 is a marker: if stop wrote a time it would be overwritten, so keeping -1 shows the
        // write was skipped while an ad activity is on top.
        AdConfig.lastTime = -1;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.google.android.gms.ads.AdActivity");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        controller.start().resume().pause().stop();
        assertEquals(-1, AdConfig.lastTime);
    }

    @Test
    public void resumeSavesChannelAndAsksForMissingInternetOnlyWhenOffline() {
        String internet = "android.permission.INTERNET";
        launch();
        // The channel is written on the first resume after launch.
        assertEquals("um1", prefs().getString("ReturnChannel", ""));
        assertNull(shadowOf(dragon).getLastRequestedPermission());

        shadowOf(app).grantPermissions(internet);
        // With the permission granted, going offline must still not produce a request.
        changeNetwork(false);
        controller.pause().resume();
        assertNull(shadowOf(dragon).getLastRequestedPermission());

        // Offline and denied is the only case that requests INTERNET, using request code 1.
        shadowOf(app).denyPermissions(internet);
        controller.pause().resume();
        ShadowActivity.PermissionsRequest request = shadowOf(dragon).getLastRequestedPermission();
        assertArrayEquals(new String[] {internet}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
    }

    // Connectivity

    @Test
    public void connectivityChangeUpdatesTheNetworkFlagBothWays() {
        launch();

        // Both directions are checked so a flag stuck at one value cannot pass.
        changeNetwork(false);
        assertFalse(AppUtils.networkConnected);
        changeNetwork(true);
        assertTrue(AppUtils.networkConnected);
    }
}
