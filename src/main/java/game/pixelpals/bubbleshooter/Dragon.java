/*
 * Main game activity: on creation it publishes itself into static fields of many helper classes
 * and sets up ads, crash reporting, Facebook SDK callbacks and game settings that the rest of the
 * app reads from those fields. onCreate finishes any launch that is not the task root before
 * touching that shared state. The Facebook block runs at most once per process. A file copy into
 * prefs, files and databases runs until a stored flag marks it done. The other lifecycle callbacks
 * mostly forward to AdUtils. onStop and onResume share the flag o_2.c and AdConfig.lastTime, and
 * onDestroy undoes the registrations onCreate made.
 */
package game.pixelpals.bubbleshooter;

import helper.AdHelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.toolkits.KitNativeUtils;
import android.view.KeyEvent;

import androidx.media.app.bridge.p_2;

import app.base.BaseInitializer;
import app.util.AppUtils;
import app.utils.AdConfig;
import app.utils.AppHelper;
import app.utils.CountryDetector;

import auth.AccessTokenHolder;

import broadcast.ReceiverRegistry;

import share.CallbackResultHandler;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.b.AdSourceUtils;
import com.facebook.appevents.l_2;
import com.facebook.appevents.o_2;
import com.facebook.internal.j_2;
import com.facebook.internal.k_2;
import com.facebook.internal.m0_2;
import com.facebook.internal.m_2;
import com.facebook.login.u_2;
import com.facebook.v_2;
import com.pixelpals.bubbledino.R;
import com.tencent.bugly.crashreport.CrashReport;

import files.SharedFileUtils;

import game.GameHost;
import game.GameTask;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import permissions.PermissionUtils;

import plugins.PluginSetup;

import receiver.ConnectivityReceiver;

import settings.DebugSettings;

import social.FbAnalyticsState;
import social.ReceiverRegistration;

import game.GameConfig;

public class Dragon extends org.cocos2dx.lib.Cocos2dxActivity{

    /**
     * Set in onCreate once the launch is the task root; onResume passes it when requesting
     * permissions.
     */
    public static Dragon instance;

    /** The connectivity receiver that onCreate registers; null when onCreate set nothing up. */
    private ConnectivityReceiver connectivityReceiver;

    public Dragon(){
        new Random();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = AppHelper.activity;
        // Results go to the callback manager only once onCreate's Facebook block has run; super
        // still receives every result.
        if (FbAnalyticsState.facebookEnabled) {
            FbAnalyticsState.callbackManager.a(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }



    @Override
    public final void onBackPressed() {
        Activity activity = AppHelper.activity;
        // The default back handling runs only when AdUtils.onBackPressed returns false.
        if (!AdUtils.onBackPressed()) {
            super.onBackPressed();
        }
    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Finishing here before any setup leaves the static fields pointing at the live activity
        // and keeps connectivityReceiver null; onDestroy checks for that null.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        instance = this;


        KitNativeUtils.setApp(this);
        AppHelper.setFacebookDebugEnabled(false);
        // Crash reporting starts before the other setup, using an ID read from string resources.
        CrashReport.initCrashReport(getApplicationContext(), getResources().getString(R.string.CrashReportId), false);
        AdUtils.setActivity(this);
        AdSourceUtils.init(this);
        new Handler();
        // AppHelper.activity must be set here because p_2.init, BaseInitializer.init and
        // hostActivity below all read it back.
        AppHelper.activity = this;
        AppUtils.activity = this;
        // Update-prompt texts change only for the listed languages; English and any other language
        // keep AdHelper's defaults. Only the Chinese branch also sets updateTitle.
        String language = Locale.getDefault().getLanguage();
        if (!language.equals("en")) {
            if (language.equals("zh")) {
                AdHelper.updateTitle = "提示";
                AdHelper.updateConfirmText = "确定";
                AdHelper.updateMessage = "新版本更精彩，请更新!";
            } else if (language.equals("fr")) {
                AdHelper.updateConfirmText = "D'ACCORD";
                AdHelper.updateMessage = "La nouvelle version est plus excitant, s'il vous plaît mettre à jour!";
            } else if (language.equals("it")) {
                AdHelper.updateConfirmText = "OK";
                AdHelper.updateMessage = "La nuova versione è più emozionante, si prega di aggiornare!";
            } else if (language.equals("de")) {
                AdHelper.updateConfirmText = "OK";
                AdHelper.updateMessage = "Die neue Version ist noch spannender, bitte aktualisieren!";
            } else if (language.equals("es")) {
                AdHelper.updateConfirmText = "OK";
                AdHelper.updateMessage = "La nueva versión es más emocionante, por favor, actualice!";
            } else if (language.equals("ru")) {
                AdHelper.updateConfirmText = "ХОРОШО";
                AdHelper.updateMessage = "Новая версия является более захватывающим, пожалуйста, обновите!";
            } else if (language.equals("ko")) {
                AdHelper.updateConfirmText = "그래";
                AdHelper.updateMessage = "새 버전이 더 흥분, 업데이트하십시오!";
            } else if (language.equals("ja")) {
                AdHelper.updateConfirmText = "OK";
                AdHelper.updateMessage = "新しいバージョンは、よりエキサイティングで、更新してください！";
            } else if (language.equals("pt")) {
                AdHelper.updateConfirmText = "ESTÁ BEM";
                AdHelper.updateMessage = "A nova versão é mais emocionante, por favor atualize!";
            } else if (language.equals("th")) {
                AdHelper.updateConfirmText = "ตกลง";
                AdHelper.updateMessage = "รุ่นใหม่เป็นที่น่าตื่นเต้นมากขึ้นโปรดอัปเดต!";
            } else if (language.equals("hi")) {
                AdHelper.updateConfirmText = "ठीक";
                AdHelper.updateMessage = "नए संस्करण को और अधिक रोमांचक है, अपडेट कर लें!";
            } else if (language.equals("ms")) {
                AdHelper.updateConfirmText = "OKAY";
                AdHelper.updateMessage = "Versi baru yang lebih menarik, sila kemas kini!";
            } else if (language.equals("id")) {
                AdHelper.updateConfirmText = "OKE";
                AdHelper.updateMessage = "Versi baru yang lebih menarik, perbarui!";
            } else if (language.equals("vi")) {
                AdHelper.updateConfirmText = "ĐƯỢC";
                AdHelper.updateMessage = "Các phiên bản mới là thú vị hơn, vui lòng cập nhật!";
            } else if (language.equals("tl")) {
                AdHelper.updateConfirmText = "TAMAM";
                AdHelper.updateMessage = "Ang bagong bersyon ay mas kapana-panabik, mangyaring i-update!";
            }
        }
        p_2.init(AppHelper.activity);
        BaseInitializer.init(AppHelper.activity);
        Activity hostActivity = AppHelper.activity;
        m_2.c = hostActivity;
        // o_2.b is read again by onResume and onStop.
        o_2.b = hostActivity;
        m0_2.b = hostActivity;
        FbAnalyticsState.activity = hostActivity;
        // model stays "" when Build.MODEL is null in the device-name step further down.
        String model = "";
        String[] names = {""};
        // Friend names are stored as one '&'-joined string, and exactly five slots are filled. A
        // missing or empty name becomes "???". For example, "Ann&&Bo" gives Ann, ???, Bo, ???,
        // ???, and a stored "" gives five "???".
        String nameList = hostActivity.getSharedPreferences("Cocos2dxPrefsFiles", 0).getString("UserFrindNameList", "");
        if (!nameList.equals("")) {
            names = nameList.split("&");
        }
        for (int i = 0; i < 5; i++) {
            if (i >= names.length || names[i].equals("")) {
                FbAnalyticsState.friendNames[i] = "???";
            } else {
                FbAnalyticsState.friendNames[i] = names[i];
            }
        }
        // facebookEnabled is static and set true inside the block, so a later onCreate in the same
        // process skips all of it.
        if (!FbAnalyticsState.facebookEnabled) {
            v_2.k(FbAnalyticsState.activity.getApplicationContext(), AppHelper.lock);
            FbAnalyticsState.facebookEnabled = true;
            Activity context = FbAnalyticsState.activity;
            AdHelper.checkParameterNotNull(context, "context");
            FbAnalyticsState.eventLogger = new l_2(context);
            FbAnalyticsState.callbackManager = new k_2();
            // A login handler made from u_2.a() and an AccessTokenHolder of kind 4 is put into the
            // shared callback manager under the login request code.
            u_2 loginManager = u_2.a();
            k_2 loginCallbackManager = FbAnalyticsState.callbackManager;
            AccessTokenHolder loginCallback = new AccessTokenHolder(4, null);
            if (!(loginCallbackManager instanceof k_2)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
            int loginRequestCode = j_2.Login.a();
            com.facebook.login.s_2 loginCallbackAdapter = new com.facebook.login.s_2(loginManager, loginCallback);
            loginCallbackManager.a.put(loginRequestCode, loginCallbackAdapter);
            FbAnalyticsState.receiverRegistration = new ReceiverRegistration();
            Date date = AccessToken.l;
            AccessTokenHolder.initialize();
            FbAnalyticsState.debugSettings = new DebugSettings(2);
            PluginSetup pluginSetup = new PluginSetup(FbAnalyticsState.activity);
            FbAnalyticsState.shareDialog = pluginSetup;
            k_2 callbackRegistry = FbAnalyticsState.callbackManager;
            AccessTokenHolder resultCallback = new AccessTokenHolder(5, null);
            AdHelper.checkParameterNotNull(callbackRegistry, "callbackManager");
            // pluginSetup keeps any callback manager it already has; only a null one takes the
            // shared registry.
            if (pluginSetup.callbackManager == null) {
                pluginSetup.callbackManager = callbackRegistry;
            }
            int callbackId = pluginSetup.callbackId;
            CallbackResultHandler callbackResultHandler = new CallbackResultHandler(callbackId, resultCallback);
            // The handler wrapping an AccessTokenHolder of kind 5 is stored under pluginSetup's
            // callbackId in the same callback manager as the login handler.
            callbackRegistry.a.put(callbackId, callbackResultHandler);
            // When pendingStart is set, FbAnalyticsState.start() runs here; onResume also calls it
            // on every resume.
            if (FbAnalyticsState.pendingStart) {
                FbAnalyticsState.start();
            }
        }
        Activity activity2 = AppHelper.activity;
        GameConfig.trackReturnChannel = true;
        GameConfig.activity = activity2;
        // firstVersionCode and clientLoginDay are each read from memory first, then from prefs,
        // and only if still 0 computed and saved, so they keep the value from the first run. A
        // stored 0 counts as unset.
        if (GameConfig.firstVersionCode == 0) {
            GameConfig.firstVersionCode = AppUtils.getIntPref("ReturnFirstVersionCode", 0);
        }
        if (GameConfig.firstVersionCode == 0) {
            GameConfig.firstVersionCode = AppUtils.getVersionCode(GameConfig.activity);
            AppUtils.putIntPref(GameConfig.firstVersionCode, "ReturnFirstVersionCode");
        }
        if (GameConfig.clientLoginDay == 0) {
            GameConfig.clientLoginDay = AppUtils.getLongPref(0, "ReturnClientLoginDay2");
        }
        if (GameConfig.clientLoginDay == 0) {
            // Whole days since the Unix epoch: ms / 1000 / 60 / 60 / 24. For example, 86,400,000
            // ms gives day 1.
            GameConfig.clientLoginDay = (((new Date().getTime() / 1000) / 60) / 60) / 24;
            AppUtils.putLongPref(GameConfig.clientLoginDay, "ReturnClientLoginDay2");
        }
        AppUtils.getUserUuid();

        // Started on its own thread so onCreate does not wait for it.
        new Thread(new GameTask(5)).start();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Kept in connectivityReceiver so onDestroy can unregister it; GameConfig.activity is this
        // same activity here.
        GameConfig.activity.registerReceiver(connectivityReceiver = new ConnectivityReceiver(), intentFilter);

        GameHost.activity = AppHelper.activity;
        o_2.d = new AccessTokenHolder(7);
        // Ads are enabled only while isNewUser_1 in the AdConfig prefs is 0 or absent.
        AdConfig.enabled = GameHost.activity.getSharedPreferences(AdConfig.PREFS_NAME, 0).getInt("isNewUser_1", 0) == 0;
        new Thread(new GameTask(6)).start();
        AppHelper.startCheckThread();
        // The country code is stored only while the pref is empty. A failing lookup is printed and
        // leaves it empty, so a later onCreate tries again.
        if (AppUtils.getStringPref("CountryCode_LY").isEmpty()) {
            try {
                AppUtils.putStringPref("CountryCode_LY", CountryDetector.getCountryCode(AppHelper.activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Builds the device text once. If model starts with the manufacturer (always true when the
        // manufacturer is null, since it becomes ""), it uses the capitalized model; otherwise the
        // capitalized manufacturer, a space and the model. Then "--" plus the CPU ABI when
        // present, and "--" plus the Android release.
        if (AppUtils.getStringPref("whatPhone_LY").isEmpty()) {
            try {
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer == null) {
                    manufacturer = "";
                }
                String buildModel = Build.MODEL;
                if (buildModel != null) {
                    model = buildModel;
                }
                String deviceName;
                if (model.startsWith(manufacturer)) {
                    deviceName = AppHelper.capitalize(model).trim();
                } else {
                    deviceName = (AppHelper.capitalize(manufacturer) + " " + model).trim();
                }
                String cpuAbi = Build.CPU_ABI;
                if (cpuAbi != null) {
                    deviceName = deviceName + "--" + cpuAbi;
                }
                AppUtils.putStringPref(
                        "whatPhone_LY",
                        deviceName + "--" + Build.VERSION.RELEASE
                );
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Added to pendingItems so this prefs file is among the files copied below.
        AppHelper.pendingItems.add("Cocos2dxPrefsFile");
        // The copy below runs until isRead is true. The flag is written only after all three
        // loops, so if a step throws, it stays false and the copy is attempted on a later launch.
        // Mode 4 is MODE_MULTI_PROCESS.
        if (!getSharedPreferences("BetDataShare_afwoefw_asdf_92", 4).getBoolean("isRead", false)) {
            String packageName = getPackageName();
            Iterator<String> it = AppHelper.pendingItems.iterator();
            while (it.hasNext()) {
                String name = it.next();
                // Each pendingItems name is copied from the path that resolvePath gives for this
                // package into shared_prefs under the app's data directory, with ".xml" added if
                // missing. For example, Cocos2dxPrefsFile becomes
                // shared_prefs/Cocos2dxPrefsFile.xml.
                String resolvePath = SharedFileUtils.resolvePath(packageName, name);
                String path = getFilesDir().getParent() + "/shared_prefs/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                if (!name.endsWith(".xml")) {
                    name = name.concat(".xml");
                }
                SharedFileUtils.copyFile(resolvePath, path + name);
            }
            // pendingCallbacks names are copied under the same name into the files directory,
            // which getFilesDir creates if needed.
            Iterator<String> it2 = AppHelper.pendingCallbacks.iterator();
            while (it2.hasNext()) {
                String next = it2.next();
                SharedFileUtils.copyFile(SharedFileUtils.resolvePath(packageName, next), getFilesDir().getAbsolutePath() + "/" + next);
            }
            // queue names are copied into a databases directory beside the files directory, which
            // is created first when absent.
            Iterator<String> it3 = AppHelper.queue.iterator();
            while (it3.hasNext()) {
                String next = it3.next();
                String resolvePath2 = SharedFileUtils.resolvePath(packageName, next);
                String databasesPath = getFilesDir().getParent() + "/databases/";
                File file2 = new File(databasesPath);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                SharedFileUtils.copyFile(resolvePath2, databasesPath + next);
            }
            SharedPreferences.Editor edit = getSharedPreferences("BetDataShare_afwoefw_asdf_92", 4).edit();
            edit.putBoolean("isRead", true);
            // commit writes synchronously, so the flag is on disk before onCreate returns.
            edit.commit();
        }
    }

    @Override
    public final void onDestroy() {
        Activity activity = AppHelper.activity;
        // A launch that onCreate closed as not the task root releases nothing of the live one.
        if (connectivityReceiver == null) {
            super.onDestroy();
            return;
        }
        unregisterReceiver(connectivityReceiver);
        AdUtils.onDestroy();
        // Each registration is undone only if its registered flag is set, and the flag is then
        // cleared, so a repeated call does nothing.
        if (FbAnalyticsState.facebookEnabled) {
            ReceiverRegistration receiverRegistration = FbAnalyticsState.receiverRegistration;
            if (receiverRegistration.registered) {
                receiverRegistration.receiverManager.unregister(FbAnalyticsState.receiverRegistration.receiver);
                receiverRegistration.registered = false;
            }
            DebugSettings debugSettings = FbAnalyticsState.debugSettings;
            if (debugSettings.registered) {
                ((ReceiverRegistry)debugSettings.receiverRegistry).unregister((BroadcastReceiver)debugSettings.receiver);
                debugSettings.registered = false;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Activity activity = AppHelper.activity;
        AdUtils.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = AppHelper.activity;
        AdUtils.onResume();
        // o_2.c is cleared here only after onStop set it and the class names match. A
        // lastTime (AdConfig) of -1 means no time was recorded.
        if (o_2.b.getComponentName().getClassName().equals(o_2.a(o_2.b.getApplicationContext())) && o_2.c) {
            o_2.c = false;
            if (AdConfig.lastTime != -1L) {
                long now = new Date().getTime() / 1000L;
            }
        }
        // Runs on every resume, not only after the setup in onCreate.
        FbAnalyticsState.start();
        // returnChannel is loaded from prefs only while empty. It is then forced to "um1" and
        // saved whenever it differs, so afterwards it always equals "um1".
        if (GameConfig.returnChannel.equals("")) {
            GameConfig.returnChannel = AppUtils.getStringPref("ReturnChannel");
        }
        if (!GameConfig.returnChannel.equals("um1")) {
            GameConfig.returnChannel = "um1";
            AppUtils.putStringPref("ReturnChannel", GameConfig.returnChannel);
        }
        // INTERNET is requested only while offline and not yet granted. Any exception here is
        // swallowed so resume continues.
        try {
            Context context = getApplicationContext();
            if (!AppUtils.isNetworkConnected(context)) {
                String[] permissions = {"android.permission.INTERNET"};
                if (!PermissionUtils.hasPermissions(context, permissions)) {
                    PermissionUtils.requestPermissions(instance, permissions);
                }
            }
        } catch (Exception e) {}

    }

    @Override
    public final void onStart() {
        super.onStart();
        Activity activity = AppHelper.activity;
        AdUtils.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Activity activity = AppHelper.activity;
        AdUtils.onStop();
        // Leaving to any other screen sets o_2.c and stores lastTime in epoch seconds. onResume
        // clears o_2.c only when o_2.b's class name matches this same lookup.
        String topActivity = o_2.a(o_2.b.getApplicationContext());
        // Ad screens are not counted as leaving the game
        if (!topActivity.equals("com.facebook.ads.AudienceNetworkActivity")
                && !topActivity.equals("com.facebook.ads.InterstitialAdActivity")
                && !topActivity.equals("com.google.android.gms.ads.AdActivity")
                && !topActivity.equals("com.chartboost.sdk.CBImpressionActivity")
                && !topActivity.equals("com.unity3d.ads.adunit.AdUnitActivity")) {
            o_2.c = true;
            AdConfig.lastTime = new Date().getTime() / 1000L;
        }
    }

    @Override
    public final Cocos2dxGLSurfaceView onCreateView() {
        return super.onCreateView();
    }


    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up event is consumed here
      return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

}
