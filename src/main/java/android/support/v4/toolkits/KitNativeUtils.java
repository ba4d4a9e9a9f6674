/*
 * Connects a Cocos2d-x game to Android through static methods that show dialogs, toasts, share
 * sheets and store pages, pass level and currency figures to Firebase Analytics, read device,
 * package and network details, and keep small counters in preferences. Dialog results go back to
 * the script side through notifyJs, which hands a key and a JSON string to the native
 * CPPJsNotiFun. The main shared state is the static Cocos2dxActivity stored by setApp, and the
 * methods that dereference it fail until setApp has run. Other methods use activities held by
 * AppHelper, AppUtils, FbAnalyticsState and GameHost instead, so those must be set as well. UI
 * work is posted with runOnUiThread, and callbacks into native code are posted back with
 * runOnGLThread.
 */
package android.support.v4.toolkits;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import game.GameTask;

import com.facebook.Profile;
import com.facebook.f_2;
import com.facebook.l0_2;
import com.facebook.login.u_2;
import com.facebook.share.model.ShareLinkContent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pixelpals.bubbledino.R;
import com.tencent.bugly.crashreport.BuglyLog;

import social.FbAnalyticsState;
import social.FriendRequestRunnable;

import app.utils.AdConfig;
import app.utils.AppHelper;

import app.referrer.ReferrerReceiver;

import app.util.AppUtils;

import sharing.ShareChecker;

import game.GameConfig;

import auth.AccessTokenHolder;

import rating.EmailIntentRunnable;

import game.GameHost;

import strings.StringFormatUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the activity reference, the counter map and the flags below are
 * process-wide and shared by every caller.
 */
public class KitNativeUtils {
    /**
     * 通知js的回调
     */
    private static native void CPPJsNotiFun(final String key, final String jsonStr);
    /**
     * Activity used by many helpers. It stays null until setApp is called, and methods that
     * dereference app or getApp() throw NullPointerException before then.
     */
    private static Cocos2dxActivity app=null;
    /**
     * Public wrapper around the native CPPJsNotiFun. The alert helpers call it on the GL thread
     * with keys such as _alertMessage_7 and a JSON body.
     */
    public static void notifyJs(String key, String jsonStr) {
        CPPJsNotiFun(key,jsonStr);
    }


    /**
     * Manifest meta-data key that getChannelStr looks up in the application info.
     */
    private static final String UMENG_CHANNEL = "UMENG_CHANNEL";

    public static int getAppGroupX() {
        return 1;
    }
    /**
     * Delegates to ReferrerReceiver with the stored activity, so it depends on setApp having run
     * first.
     */
    public static String getSdkChannel() {
        return ReferrerReceiver.pidOfTrack(app);
    }

    public static boolean isFacebookNativeRandomAd(String position) {
        return false;
    }
    public static boolean isFacebookNativeAdLoaded(String  position) {
        return false;
    }


    /**
     * In-memory counters filled lazily by getLevelStateNum and written through by
     * setLevelStateNum, mirroring preference entries named finishRate_<level>_<stateType>.
     */
    private static Map<String, Integer> mLevelStateNumMap = new HashMap<String, Integer>();//当前关卡重复完成数量
    /**
     * Checks connectivity through AppHelper.activity rather than the app field, so it depends on
     * that other activity reference being set.
     */
    public static boolean IsNetwork() {
        return AppUtils.isNetworkConnected(AppHelper.activity);
    }
    /**
     * Video provider codes 0 to 3. mVideoType starts at VideoType_Nothing, and setVideoType stores
     * whatever int it receives without checking it against these values.
     */
    public static int VideoType_Nothing = 0;
    public static int VideoType_ChartBoost = 1;
    public static int VideoType_UnityAds = 2;
    public static int VideoType_Applovin = 3;

    public static int mVideoType = VideoType_Nothing;

    public static void setVideoType(int videoType) {
        mVideoType = videoType;
    }






    public static Cocos2dxActivity getApp() {
        return app;
    }

    /**
     * Must run before the helpers that use app or getApp(). Each later call replaces the stored
     * reference for the rest of the process.
     */
    public static void setApp(Cocos2dxActivity instance) {
        app = instance;
    }

    public static void CloseCurrentDayAd() {
        return;
    }
    /**
     * Returns false only when the remote GameVersion parameter parses to a number above the
     * installed version code and the device is online. For example, GameVersion "25" with version
     * code 20 while online gives false. A missing or non-numeric parameter makes parseInt throw;
     * the exception is swallowed and the result is true.
     */
    public static boolean IsMaxVersion() {
        try {
            String isMaxV=AdConfig.getAdParameter("GameVersion");
            int mv=Integer.parseInt(isMaxV);
            if( mv>AppUtils.getVersionCode(AppHelper.activity)&& AppUtils.isNetworkConnected(AppHelper.activity)){
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    public static void SetBannerOffsetForLastPosition() {

    }
    public static void SetBannerOffsetForPosition(String leveltype) {

    }
    public static boolean ShowAdForPosition(String leveltype) {
        return true;
    }


    public static void statisticsLevelForFirstAndNoUm(String leveltype) {

    }


    /**
     * Opens this app's own store page by passing its package name to goToAppStore.
     */
    public static void goRating() {
        goToAppStore(getApp().getPackageName());
    }
    /**
     * Window flags are changed on the UI thread that owns the window, hence the post.
     * FLAG_KEEP_SCREEN_ON keeps the screen on only while this activity's window is visible.
     */
    public static void setScreenKeepOn() {
        getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getApp().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });//设置常亮
    }
    /**
     * Copies every installed package name into a list and tests membership, so each call performs
     * a full package query. The list holds only packages the system exposes to this app. A name
     * that is not found returns false.
     */
    public static boolean isAppInstalled(String str) {
        PackageManager packageManager = app.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        ArrayList arrayList = new ArrayList();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                arrayList.add(((PackageInfo) installedPackages.get(i)).packageName);
            }
        }
        return arrayList.contains(str);
    }
    public static void um_bonusItem(String item,int num,double price,int trigger) {

    }

    public static void um_useItem(String item, int num, double price) {

    }

    public static void sendGpCustomEvent(String eventName,int value) {

    }



    public static void SetCurLevel(int leveltype) {
    }
    public static void CallFaceBookRewardAd(int adleveltype,String paramone) {
    }

    public static void setFbGameAdABTestCount(int adcount) {
    }
    public static int getFbGameAdABTestId() {
        return 0;
    }
    public static void SetIsTempVip(boolean isTemp) {
    }
    public static boolean IsHaveFaceBookAd(String leveltype) {
        return false;
    }
    public static boolean IsFaceBookRewardAdLoad(String id) {
        return false;
    }

    public static String getFacebookGameAdContent(String leveltype) {
        return "";
    }



    public static void return_setGroup1_10(int idx) {

    }
    /**
     * Absolute path of the app's internal cache directory, taken from the engine's static context
     * rather than from app.
     */
    public static String GetCacheDir() {
        return Cocos2dxActivity.getContext().getCacheDir().getAbsolutePath();
    }
    public static void onEvent_failLevel(int geometry,int lev,int star,int curlev,String jsonfailtype) {

    }
    public static void onEvent_quitLevel(int geometry,int lev,int star,int curlev,String jsonquittype) {

    }
    public static void onEvent_levelState(int level,boolean isFail) {
    }
    public static void return_setIntSpareListForIndex(int i,int type) {

    }
    public static void onEvent(String qlevel) {
    }
    public static void onEventAd(String qlevel) {
    }

    public static String getUmAppKey() {
        return "";
    }
    public static void callFacebookAdPos(int w, int h, String leveltype) {

    }
    public static void callAdmobAdPos(int pos,String leveltype) {

    }
    /**
     * Stores a plain static flag. getIsGameMap returns the last value set here, or false until the
     * first call.
     */
    public static void SetIsGameMap(boolean isgamemap) {
        mIsGameMap = isgamemap;
    }
    public static boolean getIsGameMap() {
        return mIsGameMap;
    }
    public static boolean mIsGameMap = false;

    /**
     * Builds a LEVEL_START bundle whose level name is main_<geometry> and whose level is the
     * absolute mainLevel, then passes it to the analytics instance. For example, geometry 2 and
     * mainLevel -15 give main_2 and 15; Math.abs leaves Integer.MIN_VALUE negative. Analytics
     * errors are swallowed, so the Bugly line and AppHelper.startCheckThread still run afterwards.
     */
    public static void onEvent_startLevel(int geometry,int mainLevel) {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
            Bundle params2 = new Bundle();
            String leveltype = "main";
            params2.putString(FirebaseAnalytics.Param.LEVEL_NAME, leveltype+"_"+String.valueOf(geometry));
            params2.putLong(FirebaseAnalytics.Param.LEVEL, Math.abs(mainLevel));
            mFirebaseAnalytics.a(params2, FirebaseAnalytics.Event.LEVEL_START);
        }catch (Exception e){
        }
        BuglyLog.i("LEVEL_START", String.valueOf(mainLevel));

        AppHelper.startCheckThread();

    }

    /**
     * Sends the same main_<geometry> name and absolute level as onEvent_startLevel with SUCCESS
     * set to 1 under LEVEL_END. It may then add a milestone event with an empty bundle. Errors are
     * swallowed before the Bugly log line.
     */
    public static void onEvent_finishLevel(int geometry, int mainLevel, int crystal,int stars,int num,int time,int useTime,int errorTimes,String piece) {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
            String leveltype = "main";
            String levelStr = String.valueOf(geometry);
            int lev=Math.abs(mainLevel);
            Bundle params3 = new Bundle();
            params3.putString(FirebaseAnalytics.Param.LEVEL_NAME,leveltype+"_"+ levelStr);
            params3.putLong(FirebaseAnalytics.Param.LEVEL,Math.abs(lev));
            params3.putLong(FirebaseAnalytics.Param.SUCCESS,1);
            mFirebaseAnalytics.a(params3, FirebaseAnalytics.Event.LEVEL_END);
            // Milestones are every hundredth level up to 1000, then only multiples of 500,
            // prefixed with geometry rather than main. With geometry 3, level 300 gives
            // 3_Level_300 and 1000 gives 3_Level_1000, while 1100 gives nothing and 1500 gives
            // 3_Level_1500.
            if(lev%100==0){
                String event_string="";
                Bundle params = new Bundle();
                if(lev<1001){
                    event_string=levelStr+"_Level_"+lev;
                    mFirebaseAnalytics.a(params,event_string);
                }
                else{
                    if(lev%500==0){
                        event_string=levelStr+"_Level_"+lev;
                        mFirebaseAnalytics.a(params,event_string);
                    }
                }
            }
        }catch (Exception e){
        }
        BuglyLog.i("LEVEL_END", String.valueOf(mainLevel));
    }

    //关卡总完成数量
    private static void addLevelStateNum(int level,int stateType) {
        // Read, increment and write. The first call for a key after launch continues from the
        // persisted value, so a stored 4 becomes 5 in both the map and preferences.
        int levelStateNum = getLevelStateNum(level,stateType);
        ++levelStateNum;
        setLevelStateNum(level,stateType, levelStateNum);
    }


    //设置当前关下数字
    private static void setLevelStateNum(int level,int stateType,int num) {
        // Writes to both the map and preferences, so a later process reads the count back from
        // preferences instead of starting at zero.
        mLevelStateNumMap.put(StringFormatUtils.formatKey("finishRate_",level,"_",stateType), num);
        AppUtils.putIntPref(num,"finishRate_"+ level + "_"+stateType);
    }

    /**
     * Reads preferences only when the map misses, defaulting to 0 for a level and state never
     * counted, and stores that value in the map before the lookup below.
     */
    private static int getLevelStateNum(int level,int stateType) {
        if(!mLevelStateNumMap.containsKey("finishRate_"+ level + "_"+stateType)){
            int num = AppUtils.getIntPref("finishRate_"+ level + "_"+stateType,0);
            mLevelStateNumMap.put(StringFormatUtils.formatKey("finishRate_",level,"_",stateType), num);
        }

        int num = mLevelStateNumMap.get("finishRate_"+ level + "_"+stateType);

        return num;
    }


    /**
     * Case 1 builds a spend of value gold on item buy_jigsaw, and case 2 builds an earning of
     * value gold. Any other var builds nothing. value is widened to double, so 50 is sent as 50.0.
     * Errors, including a null app, are swallowed.
     */
    public static void fillUserEventFireBase(int var,int value)  {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
            switch (var){
                case 1:
                    //用于计算虚拟货币消费的某个事件	spend_virtual_currency
                    Bundle params2 = new Bundle();
                    params2.putString(FirebaseAnalytics.Param.ITEM_NAME,"buy_jigsaw");
                    params2.putDouble(FirebaseAnalytics.Param.VALUE,value);
                    params2.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME,"gold");
                    mFirebaseAnalytics.a(params2,FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY);
                    break;
                case 2:
                    //用于计算虚拟货币获得的某个事件	earn_virtual_currency
                    Bundle params = new Bundle();
                    params.putDouble(FirebaseAnalytics.Param.VALUE,value);
                    params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME,"gold");
                    mFirebaseAnalytics.a(params,FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY);
                    break;
            }
        }catch (Exception e){
        }
    }

    /**
     * Maps whichstar to a named event with a fixed USD value: 1 gives 3.00, 4 gives 2.00, and 5
     * and 9 give 1.00. Case 8 alone sends ad_worth, and unlisted values send nothing. Errors are
     * swallowed.
     */
    public static void EventUserAdWorthEventFireBase(int whichstar,float ad_worth) {
        FirebaseAnalytics mFirebaseAnalytics;
        try {
            mFirebaseAnalytics=FirebaseAnalytics.getInstance(app.getApplicationContext());
            switch (whichstar) {
                case 1:
                    Bundle params7 = new Bundle();
                    params7.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                    params7.putDouble(FirebaseAnalytics.Param.VALUE,3.00);
                    params7.putString(FirebaseAnalytics.Param.ITEM_NAME,"jigsaw_3");
                    mFirebaseAnalytics.a(params7,"fb_event_Rated");
                    break;
                case 4:
                    Bundle params8 = new Bundle();
                    params8.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                    params8.putDouble(FirebaseAnalytics.Param.VALUE,2.00);
                    params8.putString(FirebaseAnalytics.Param.ITEM_NAME,"jigsaw_2");
                    mFirebaseAnalytics.a(params8,"fb_event_Added_To_Cart");
                    break;
                case 5:
                    Bundle params3 = new Bundle();
                    params3.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                    params3.putDouble(FirebaseAnalytics.Param.VALUE,1.00);
                    params3.putString(FirebaseAnalytics.Param.ITEM_NAME,"jigsaw_1");
                    mFirebaseAnalytics.a(params3,"fb_event_Added_To_Wishlist");
                    break;
                case 9:
                    Bundle params9 = new Bundle();
                    params9.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                    params9.putDouble(FirebaseAnalytics.Param.VALUE,1.00);
                    params9.putString(FirebaseAnalytics.Param.ITEM_NAME,"jigsaw_4");
                    mFirebaseAnalytics.a(params9,"fb_event_INITIATED_CHECKOUT");
                    break;
                case 8:
                    Bundle params3_1 = new Bundle();
                    params3_1.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                    // ad_worth is widened from float, so 0.1f arrives as 0.10000000149011612.
                    params3_1.putDouble(FirebaseAnalytics.Param.VALUE,ad_worth);
                    params3_1.putString(FirebaseAnalytics.Param.ITEM_NAME,"jigsaw_5");
                    mFirebaseAnalytics.a(params3_1,"fb_event_Purchase");
                    break;
                default:
                    break;
            }
        }catch (Exception e) {

        }
    }
    /**
     * Loads the list from preferences only while the cached field equals the empty string. If
     * preferences also yield an empty string, every call reads them again.
     */
    public static String GetUserFriendNameListStr()
    {
        if(FbAnalyticsState.friendNameList.equals("")){
            FbAnalyticsState.friendNameList=AppUtils.getStringPref("UserFrindNameList");
        }
        return FbAnalyticsState.friendNameList;
    }
    /**
     * Returns the directory only, without a trailing separator; GetUserIconName supplies the file
     * name inside it.
     */
    public static String GetUserIconPath()
    {
        return FbAnalyticsState.activity.getFilesDir() + "/facebookUserIcon";
    }
    /**
     * Returns a file name only when Facebook is enabled and that file already exists in the
     * facebookUserIcon directory; otherwise it returns null, which callers must handle. The name
     * comes from StringFormatUtils.wrap with the value read from the current Profile, or with null
     * when no profile is loaded.
     */
    public static String GetUserIconName(){
        if(FbAnalyticsState.facebookEnabled) {
            String userId = null;
            if (FbAnalyticsState.facebookEnabled) {
                Profile profile = l0_2.d.z().c;
                if (profile != null) {
                    userId = profile.a;
                }
            }
            String icon_img_file_name = StringFormatUtils.wrap("IgnoreConfusion", userId, ".jpg");

            String strPath = FbAnalyticsState.activity.getFilesDir() + "/facebookUserIcon/" + icon_img_file_name;
            File f = new File(strPath);
            if (f.exists()) {
                return icon_img_file_name;
            } else {
                return null;
            }
        }
        return null;
    }


    /**
     * Passes the key to AdConfig's parameter lookup; IsMaxVersion reads GameVersion the same way.
     */
    public static String GetUMConfig(String configKey)
    {
        return AdConfig.getAdParameter(configKey);
    }
    public static void onEvent_levelState(String leveltype,boolean isSucc) {
    }

    /**
     * Posts the dialog work to the UI thread of AppHelper.activity, not of app.
     */
    public static void ShowUpdateVersionDialog() {
        Activity activity = AppHelper.activity;
        activity.runOnUiThread(new androidx.activity.f_2(activity, 13));
    }
    public static void createSaveMp4(String fullPathFile, String videoGallery, int req) {}
    public static void createSaveImg(String fullPathFile, String imageGallery) {}






    public static int getCurIntervalLoginDay() {
        return GameConfig.getCurIntervalLoginDay();
    }

    /**
     * Call with true when the game-over page opens and with false when it closes. The closing call
     * subtracts the stored start time from now, so a start at 1000 ms and a close at 4500 ms give
     * 3500. The int cast stays exact up to Integer.MAX_VALUE ms, about 24.8 days.
     */
    public static void onOverPageStat(boolean isBegin) {
        if(!isBegin) {
            // Reads back the start time stored by the isBegin call.
            Long time = (Long) AdConfig.cache.get("AdStartTimePosition:"+ AdConfig.GAME_OVER_TIME_KEY);
            Long staytime = (new Date().getTime()-time);
            int timeLen = (int)(long)staytime;
        }else {
            // Stores the current time in milliseconds for the closing call to read back.
            AdConfig.cache.put(StringFormatUtils.concat("AdStartTimePosition:", AdConfig.GAME_OVER_TIME_KEY),new Date().getTime());
        }
    }

    /**
     * Implemented in the native library. Calling any of these before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native boolean onBackKeyPressed();
    public static native void nativeSetGameLevelType(int type);
    public static native void nativeSetShootFeedBack(int type);
    public static native void nativeSetUseSoundType(int type);
    public static native void nativeSetAdPosGameLaunchFinished(String position);
    public static native void nativeSetAdMobGameLaunchFinished(String adId);
    public static native void nativeSetBtnCloseOffset(int height);
    public static native void nativeAdPromptCount(int num);
    public static native void nativeShowAdPrompt();
    public static native void nativeMaxAdPromptNum(int num);

    public static native void nativeOnLoadingBackAds();
    public static native void nativeSetHertPowerType(int type);
    public static native void nativeSetUnLockMapAnimType(int type);

    //video 视频使用回调
    public static native void nativeOnVideoFinishCallBack(String id);

    //用户登录成功回调
    public static native void nativeOnLoginSuccess();

    //用户分享成功回调
    public static native void nativeOnShareSuccess();

    //用户头像发生变化
    public static native void nativeOnUserIconChange();

    //查询到用户好友数量回调
    public static native void nativeOnUserFriendNumCallback(int nCurCount,int nMaxCount);


    public static native void nativeSetFbGameOverCount(int count);
    //download的任务是否完成
    public static native boolean downloadFinished(int id);
    /**
     * Returns this package's versionName, or an empty string when the lookup fails.
     */
    private static String getCurVersion() {
        String pkName = app.getPackageName();
        String versionName = "";
        try {
            versionName = app.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Opens this app's store page through goRating.
     */
    public static void goMoreApp(String url) {
        goRating();
    }
    public static boolean isSocialAvailable() {
        return true;
    }

    public static void showHighScore(int score,String type) {
    }
    /**
     * Joins the installation id, device model and OS release with underscores, as in
     * <id>_<model>_13 on an Android 13 device.
     */
    private static String getDeviceInfo(){
        return getInstallationUUID() + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
    }

    /**
     * Delegates to KitInstallation with the stored activity, so setApp must have run.
     */
    public static String getInstallationUUID() {
        return KitInstallation.id(app);
    }

    /**
     * Reads the CrashReportId string resource through the stored activity.
     */
    public static String getCrashKey() {
        return app.getResources().getString(R.string.CrashReportId);
    }

    public static String getPackNameStr() {
        return app.getPackageName();
    }

    /**
     * Shows a one-button dialog on the UI thread. setCancelable(false) blocks the back key and
     * outside taps, so the dialog ends through the button. The click is posted to the GL thread
     * before notifyJs, so the native callback runs on the engine thread. For msgid 7 the key is
     * _alertMessage_7 and the body is {"buttonIdex":-1}, where -1 is
     * DialogInterface.BUTTON_POSITIVE.
     */
    public static void okAlert(String title,String msg,String ok,int msgid) {
        Cocos2dxActivity instance = getApp();
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("buttonIdex", which);
                                    notifyJs(String.format("_alertMessage_%d", msgid), json.toString());
                                } catch (JSONException e) {
                                }
                            }
                        });
                    }
                };
                new AlertDialog.Builder(getApp()).setTitle(title).setMessage(msg)
                        .setCancelable(false)
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(ok,btnClick)
                        .create().show();
            }
        });

    }
    /**
     * Follows the okAlert flow with two buttons that share one listener. The reported buttonIdex
     * tells them apart: -1 for the isok button and -2 for the notok button.
     */
    public static void askAlert(String title,String msg,String notok,String isok,int msgid) {
        Cocos2dxActivity instance = getApp();
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("buttonIdex", which);
                                    notifyJs(String.format("_alertMessage_%d", msgid), json.toString());
                                } catch (JSONException e) {
                                }
                            }
                        });
                    }
                };
                new AlertDialog.Builder(getApp()).setTitle(title).setMessage(msg)
                        .setCancelable(false)
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(isok, btnClick)
                        .setNegativeButton(notok, btnClick)
                        .create().show();
            }
        });

    }
    /**
     * Lists the #-separated titles as single-choice items with defaultIndex preselected; -1
     * preselects nothing. A tap reports the zero-based item index, so "Easy#Normal#Hard" with a
     * tap on Hard gives buttonIdex 2. split drops trailing empty items, so "A#B#" yields two
     * items.
     */
    public static void btnsAlert(final String title, final String msg, final String btnTitles, final int defaultIndex,final int msgid) {
        Cocos2dxActivity instance = getApp();
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getApp())
                        .setTitle(title)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(btnTitles.split("#"), defaultIndex,new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                // Dismissed here because tapping a choice item, unlike tapping a
                                // button, leaves the dialog open.
                                dialog.dismiss();
                                getApp().runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject json = new JSONObject();
                                            json.put("buttonIdex",which);
                                            notifyJs(String.format("_alertMessage_%d", msgid),json.toString());
                                        } catch (JSONException e) { }
                                    }
                                });
                            }
                        });
                alertDialog.setCancelable(false).show();
            }
        });

    }
    /**
     * Works like askAlert but adds an EditText prefilled with content. The JSON also carries
     * "content", the field's text at the moment the GL-thread task runs, so an empty field sends
     * an empty string.
     */
    public static void inputAlert(final String title,final String msg,final String cancel ,final String ok, final String content, final int msgid) {
        Cocos2dxActivity instance = getApp();
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final EditText editText = new EditText(getApp());
                editText.setText(content);

                DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("buttonIdex", which);
                                    json.put("content", editText.getText().toString());
                                    notifyJs(String.format("_alertMessage_%d", msgid), json.toString());
                                } catch (JSONException e) {
                                }
                            }
                        });
                    }
                };
                new AlertDialog.Builder(getApp()).setTitle(title).setMessage(msg)
                        .setCancelable(false)
                        .setIcon(R.mipmap.ic_launcher)
                        .setView(editText)
                        .setPositiveButton(ok, btnClick)
                        .setNegativeButton(cancel, btnClick)
                        .create().show();
            }
        });
    }

    /**
     * Reports whether the Wi-Fi network is available, not whether it is connected. isOnline checks
     * the active network's connection instead. When no Wi-Fi information exists, the result is
     * false.
     */
    public static boolean isWifiConnected() {
        Context context = app.getApplicationContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Kills the process from the UI thread without finishing the activity, so onPause, onStop and
     * onDestroy do not run first.
     */
    public static void quitApp() {
        getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Process.killProcess(Process.myPid());
            }
        });
    }
    /**
     * True only when an active network exists and reports itself connected.
     */
    public static boolean isOnline() {
        ConnectivityManager conn = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conn.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    /**
     * Reads <external cache>/<systemGroup>/<groupNum>.json in 2048-char chunks; systemGroup 2 and
     * groupNum 15 read 2/15.json. A missing folder or file gives an empty string. A read error
     * keeps whatever was appended before it.
     */
    public static String getTempJsonFile(int systemGroup, int groupNum) {
        StringBuffer stringBuffer = new StringBuffer();
        File file = null;
        try {
            file = new File(getApp().getExternalCacheDir(), String.valueOf(systemGroup));
            if(!file.isDirectory() || !file.exists()){
                return "";
            }
        }catch (Exception e){
        }
        if(file != null) {
            File myFile = new File(file.getPath() + String.format("/%d.json", groupNum));
            if(myFile.exists()){
                int str = 0;
                char[] bs = new char[2048];
                FileReader fis = null;
                try {
                    fis = new FileReader(myFile);
                    // read returns the number of chars it filled, so only that many are appended;
                    // -1 marks the end of the file.
                    while ((str = fis.read(bs)) != -1){
                        stringBuffer.append(bs,0,str);
                    }
                } catch (Exception e) {
                }finally {
                    // Closed in finally, so the reader is released whether reading ended normally
                    // or with an exception.
                    try {
                        if(fis!=null){
                            fis.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
        return stringBuffer.toString();
    }
    /**
     * Renames <groupNum>.json to <newGroupNum>.json inside the <systemGroup> folder of the
     * external cache, replacing any existing target. Nothing happens when the folder or the source
     * file is missing, and errors are only printed.
     */
    public static void changeTempJsonFile(int systemGroup,int groupNum,int newGroupNum) {
        File file = null;
        try {
            file = new File(getApp().getExternalCacheDir(), String.valueOf(systemGroup));
            if(!file.isDirectory() || !file.exists()){
                return ;
            }
        }catch (Exception e){
        }
        if(file != null) {
            File myFile = new File(file.getPath() + String.format("/%d.json", groupNum));
            if(myFile.exists()) {
                try{
                    File newMyFile = new File(file.getPath() + String.format("/%d.json", newGroupNum));
                    // The target is deleted first because File.renameTo does not reliably
                    // overwrite. If that delete fails, the check below skips the rename and the
                    // source stays in place.
                    if(newMyFile.exists()) {
                        newMyFile.delete();
                    }
                    if (myFile.getParentFile().exists() && myFile.exists()){
                        if (!newMyFile.exists()){
                            myFile.renameTo(newMyFile);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Creates the directory and any missing parents. It returns the directory when it exists
     * afterwards, including when it already existed, and returns null for a null parent or when
     * creation fails.
     */
    public static File createCacheDirectory(File aParentPath, String aDirName) {
        if (aParentPath == null)
            return null;

        File saveDir = new File(aParentPath, aDirName);
        saveDir.mkdirs();

        return saveDir.isDirectory() ? saveDir : null;
    }
    public static boolean isHasHeyzapVideoAd(String id)
    {
        return false;
    }
    public static void showHeyzapVideoAd(String id)
    {}
    //发送邮件，需要输入标题和内容
    public static void suggestByMail(String mailto,String subject,String content)
    {
        // Starts the mail intent directly, without a chooser. mailto is formatted into a mailto:
        // URI, and subject and content are passed as the standard subject and text extras.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data=new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse(String.format("mailto:%s", mailto)));
                data.putExtra(Intent.EXTRA_SUBJECT, subject);
                data.putExtra(Intent.EXTRA_TEXT, content);
                getApp().startActivity(data);
            }
        });
    }
    //发送邮件发送某个邮箱到某人
    public static void sendMail(String toEmail,String title,String content)
    {
        // Unlike suggestByMail, wraps the intent in a chooser titled love and starts it through
        // the engine's static context instead of app.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent i=new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"+toEmail));
                i.putExtra(Intent.EXTRA_SUBJECT, title);
                i.putExtra(Intent.EXTRA_TEXT, content);
                Cocos2dxActivity.getContext().startActivity(Intent.createChooser(i, "love"));
            }
        });
    }
    public static void createShareMp4(String fullPathFile, String videoGallery, int req) {}
    public static void createShareImg(String fullPathFile, String imageGallery) {}
    /**
     * Posts GameTask(4) only when Facebook is enabled and a link share can be shown through either
     * the web or the native dialog; otherwise it returns without effect.
     */
    public static void ShowFaceBookShare() {
        boolean isShare = FbAnalyticsState.facebookEnabled;
        if(isShare) {
            boolean canshow = ShareChecker.canShowWebShare(ShareLinkContent.class)||ShareChecker.canShowNativeShare(ShareLinkContent.class);
            if(canshow){
                FbAnalyticsState.activity.runOnUiThread(new GameTask(4));
            }
        }
    }

    public static void ShowAdDeclare() {
        // Uses GameHost.activity, not app, as the thread owner.
        GameHost.activity.runOnUiThread(new GameTask(2));
    }

    public static void ShowEmailTo(String mailto, String subject, String content) {
        // Hands the address, subject and content to EmailIntentRunnable on the UI thread of
        // GameHost.activity.
        GameHost.activity.runOnUiThread(new EmailIntentRunnable(0, mailto, subject, content));
    }

    public static void ShowEvaluateGame()
    {
        GameHost.showEvaluate();
    }

    /**
     * Does nothing while Facebook is disabled. Otherwise it sets the AccessTokenHolder
     * authentication token to null and stores express_login_allowed as false. apply writes that
     * preference to disk asynchronously.
     */
    public static void FacebookLogout(){
        boolean isShare = FbAnalyticsState.facebookEnabled;
        if (!isShare) {
            return;
        }
        u_2 logPref = u_2.a();
        f_2.f.k().c(null, true);
        AccessTokenHolder.setCurrentAuthenticationToken(null);
        l0_2.d.z().a(null, true);
        SharedPreferences.Editor editor = logPref.a.edit();
        editor.putBoolean("express_login_allowed", false);
        editor.apply();
    }
    /**
     * Posts GameTask(3) to FbAnalyticsState.activity only while Facebook is enabled.
     */
    public static void FaceBookLogIn(){
        //Facebook登陆
        boolean isShare = FbAnalyticsState.facebookEnabled;
        if(!isShare) {
            return;
        }
        FbAnalyticsState.activity.runOnUiThread(new GameTask(3));
    }
    /**
     * True only when Facebook is enabled and AccessTokenHolder holds a non-null token. Token
     * expiry is not checked here.
     */
    public static boolean IsFacebookLogin() {
        boolean isShare = FbAnalyticsState.facebookEnabled;
        return isShare && AccessTokenHolder.getAccessToken() != null;
    }

    public static void ShowInviteFriends(){
        //邀请好友界面
        boolean isShare = FbAnalyticsState.facebookEnabled;
        if (isShare) {
            FbAnalyticsState.activity.getString(org.cocos2dx.lib.R.string.facebook_invite_url);
        }
    }
    /**
     * Does nothing while Facebook is disabled. Otherwise it passes the value read from the current
     * Profile, or an empty string when no profile is loaded, to FriendRequestRunnable on the UI
     * thread.
     */
    public static void SendRequestUserFriends()
    {
        //查询好友
        boolean isShare = FbAnalyticsState.facebookEnabled;
        if (!isShare) {
            return;
        }
        Profile profile = l0_2.d.z().c;
        String userId = "";
        if(profile !=null) {
            userId = profile.a;
        }
        FbAnalyticsState.activity.runOnUiThread(new FriendRequestRunnable(userId,0));
    }

    /**
     * Runs on the calling thread instead of posting to the UI thread, and builds a plain-text
     * share of this app's store page under the chooser title Share game with friends:.
     */
    public static void ShowOtherShare() {
        Activity activity = AppHelper.activity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id="+activity.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(intent, "Share game with friends:"));
    }

    /**
     * Appends the store address right after shareContent with no separator, so any spacing must be
     * part of shareContent. A null shareContent becomes the text null.
     */
    public static void ShowShare(final String shareContent) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent mIntent = new Intent(Intent.ACTION_SEND);
                mIntent.setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                mIntent.putExtra(Intent.EXTRA_TEXT, ""+shareContent+"http://play.google.com/store/apps/details?id="+getApp().getPackageName());
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Cocos2dxActivity.getContext().startActivity(Intent.createChooser(mIntent, "love"));
            }
        });
    }


    /**
     * Shares content unchanged under the subject 分享 and uses the activity's title as the chooser
     * title.
     */
    public static void goSocialActivity(final String content) {
        getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent socialIntent = new Intent(Intent.ACTION_SEND);
                socialIntent.setType("text/plain");
                socialIntent.putExtra(Intent.EXTRA_SUBJECT,"分享");
                socialIntent.putExtra(Intent.EXTRA_TEXT,content);
                getApp().startActivity(Intent.createChooser(socialIntent,getApp().getTitle()));
            }
        });
    }

    /**
     * Opens the store details page for pkgName as a web URI, so the system can pick a store app or
     * a browser. FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public static void goToAppStore(final String pkgName) {
        getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri mUri=Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName);
                Intent mIntent=new Intent(Intent.ACTION_VIEW,mUri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApp().startActivity(mIntent);
            }
        });
    }
    /**
     * Hands url to whichever app handles ACTION_VIEW instead of showing a view inside this
     * activity.
     */
    public static void showModalWebView(final String url) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri mUri=Uri.parse(url);
                Intent mIntent=new Intent(Intent.ACTION_VIEW,mUri);
                getApp().startActivity(mIntent);
            }
        });
    }

    /**
     * Unlike the alert helpers, this dialog can be cancelled. The negative button and cancelling
     * only close it, while the positive button kills the process at once.
     */
    public static void showQuitAppDialog() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder=new AlertDialog.Builder(getApp());
                builder.setTitle(R.string.warning_a);
                builder.setMessage(R.string.warning_b);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton(R.string.warning_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Process.killProcess(Process.myPid());
                    }
                });
                builder.setNegativeButton(R.string.warning_no, null);
                builder.setCancelable(true);
                builder.show();
            }
        });
    }
    /**
     * Shows a long toast using the activity as its context.
     */
    public static void showKitToast(final String content){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app,content, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a short toast using the application context.
     */
    public static void toastMessage(final String msg) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApp().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String getPackageName() {
        return Cocos2dxActivity.getContext().getPackageName();
    }

    /**
     * Once EVALUATE_FINISHED is true, showEvaluateDialogForDefault does nothing. EVALUATE_NUM
     * counts the checks made since the last prompt.
     */
    private static final String EVALUATE_FINISHED = "isEvaluateFinished";
    private static final String EVALUATE_NUM = "evaluateNum";


    /**
     * 检测评分对话框是否需要显示
     */
    public static void showEvaluateDialogForDefault() {

        // Reads the finished flag directly from the Cocos2dxPrefsFiles file, while the counter
        // goes through the AppUtils helpers. Each unfinished call raises the counter. The call
        // that takes it to 21 resets it to 0 and posts GameTask(1), so the task runs on every 21st
        // call.
        SharedPreferences sharedPreferences = AppUtils.activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        if(sharedPreferences.getBoolean(EVALUATE_FINISHED, false) == false) {

            int evaluateNum = AppUtils.getIntPref(EVALUATE_NUM, 0);
            ++evaluateNum;
            AppUtils.putIntPref(evaluateNum,EVALUATE_NUM);


            if(evaluateNum > 20) {
                AppUtils.putIntPref(0,EVALUATE_NUM);
                GameHost.activity.runOnUiThread(new GameTask(1));
            }
        }

    }

    /**
     * Uses eventLabel both as the event name and as the ITEM_NAME parameter. Unlike the other
     * analytics helpers, errors here are not caught.
     */
    public static void firebEvent(String eventLabel) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        String str = eventLabel;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, str);
        mFirebaseAnalytics.a(params, str);

    }
    public static void buglyLog(String logString){
    }


    /**
     * Parses the first /proc/meminfo line, such as MemTotal: 3849220 kB, whose second
     * whitespace-separated token is the total in kB. 3849220 / 1024 = 3759.004, which is rounded
     * up to 3760 MB. A failure while reading or splitting the line returns 0.
     */
    public static int getDeviceMemory() {
        String str1 = "/proc/meminfo";
        String str2 = "";
        String memoryStr = null;
        float memory = 0;
        String[] arrayOfString;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            str2 = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            arrayOfString = str2.split("\\s+");
            memoryStr = arrayOfString[1];
            localBufferedReader.close();
            localFileReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (memoryStr != null) {
            memory = Float.valueOf(memoryStr).floatValue() / 1024.0f;
            memory = Double.valueOf(Math.ceil(memory)).floatValue();
        }
        return (int) memory;
    }

    /**
     * Reads the UMENG_CHANNEL meta-data value from the manifest. When metaData or the key is
     * absent, the resulting NullPointerException is caught and an empty string is returned.
     */
    public static String getChannelStr() {
        String value="";
        try {
            ApplicationInfo appInfo = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.get(UMENG_CHANNEL).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Attribution lookup limited by the key_deep_link_times counter. While no account is stored
     * and fewer than three attempts are recorded, it stores the first usable source as
     * key_deep_link_account. It checks key_fb_referrer_account and then utm_source, each of which
     * must start with fb or gg, and then gg_source, which must start with gg.
     */
    public static String getChannel() {
        String account = AppUtils.getStringPref("key_deep_link_account");
        int deepTimes = AppUtils.getIntPref("key_deep_link_times",0);
        if (account.isEmpty() && deepTimes < 3) {
            try{
                String FB_REFFERER_ACCOUNT = AppUtils.getStringPref("key_fb_referrer_account");
                if (FB_REFFERER_ACCOUNT.startsWith("fb") || FB_REFFERER_ACCOUNT.startsWith("gg")) {
                    AppUtils.putStringPref("key_deep_link_account",FB_REFFERER_ACCOUNT);
                }else{
                    SharedPreferences actionReferrer = app.getSharedPreferences("com.ggconnect.myapp", Context.MODE_PRIVATE);
                    String utm_source = actionReferrer.getString("utm_source", "");
                    String gg_source = actionReferrer.getString("gg_source", "");
                    if (utm_source.startsWith("fb") || utm_source.startsWith("gg")) {
                        AppUtils.putStringPref("key_deep_link_account",utm_source);
                    }else if((gg_source.startsWith("gg"))){
                        AppUtils.putStringPref("key_deep_link_account",gg_source);
                    }else{
                        String start_kit = actionReferrer.getString("start_kit", "");
                        // Fallback used only on the third attempt, when deepTimes is 2: if
                        // start_kit is set, gg001 is stored as the account.
                        if (!start_kit.isEmpty() && deepTimes==2) {
                            AppUtils.putStringPref("key_deep_link_account","gg001");
                        }
                    }
                }
                // The counter rises whether or not an account was found, and once it reaches 3 the
                // lookup stops for good. An exception before this line leaves the counter
                // unchanged, so that attempt repeats on the next call.
                ++deepTimes;
                AppUtils.putIntPref(deepTimes,"key_deep_link_times");
            }catch (Exception e){

            }
        }
        // Returns the value read at entry, so an account stored during this call is returned only
        // by a later call.
        return account;
    }

    /**
     * Returns TelephonyManager's network country code, or an empty string when there is no
     * application context.
     */
    public static String getNetworkCountryISO() {
        if (app.getApplicationContext() != null) {
            TelephonyManager telephonyManager = (TelephonyManager) app.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkCountryIso();
        }
        return "";
    }

    /**
     * Collects install and version details into JSON. If the package lookup or a put fails, the
     * keys added so far are still returned. inser holds the installer package name; put with null
     * removes the key, so inser is absent when no installer is recorded.
     */
    public static JSONObject getPackageInfo() {
        String packageName = app.getPackageName();
        JSONObject json = new JSONObject();
        PackageManager pm = app.getApplicationContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            json.put("inser", pm.getInstallerPackageName(packageName));
            json.put("firstInstallTime", packageInfo.firstInstallTime);
            json.put("lastUpdateTime", packageInfo.lastUpdateTime);
            json.put("versionCode", packageInfo.versionCode);
            json.put("versionName", packageInfo.versionName);
            json.put("packageName", packageInfo.packageName);
            json.put("NetworkCountryISO", getNetworkCountryISO());
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Looks up this app's ApplicationInfo and returns its label cast to String.
     */
    public static String getAppName(){
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = app.getApplicationContext().getPackageManager();
            ai = pm.getApplicationInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Object str =  pm.getApplicationLabel(ai);
        return (String)str;
    }
    /**
     * Returns silently unless pkgName is installed, then starts the named activity class in that
     * package. The negative request code -1 means no result is delivered back, so this behaves
     * like startActivity.
     */
    public static void openInstalledApp(String pkgName, String clazz) {
        if (!isAppInstalled(pkgName)) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkgName, clazz));
        app.startActivityForResult(intent,-1);
    }

    /**
     * Reports the byte sizes of Cocos2dxPrefsFile.xml and Cocos2dxPrefsFiles.xml from this app's
     * shared_prefs folder as text such as 2dx:4096, our:0. A missing file counts as 0.
     */
    public static String getPrefXmlSizeInfo(){
        File myFile = new File("/data/data/" + app.getPackageName() + "/shared_prefs/Cocos2dxPrefsFile.xml");
        File ourFile = new File("/data/data/" + app.getPackageName() + "/shared_prefs/Cocos2dxPrefsFiles.xml");
        long lmySize = 0;
        long lourSize = 0;
        if(myFile.exists() && myFile.isFile()){
            lmySize = myFile.length();
        }
        if(ourFile.exists() && ourFile.isFile()){
            lourSize = ourFile.length();
        }
        String size = String.format("2dx:%d, our:%d", lmySize, lourSize);
        return size;
    }
    /**
     * Deletes Cocos2dxPrefsFile.xml only when it exceeds 50*1024*1024*0.001 = 52428.8 bytes, that
     * is, 52429 bytes or more. Cocos2dxPrefsFiles.xml is deleted only in a call where the first
     * file was over that size.
     */
    public static void removePrefXmls(){
        boolean bMyDel = false;
        File myFile = new File("/data/data/" + app.getPackageName() + "/shared_prefs/Cocos2dxPrefsFile.xml");
        File ourFile = new File("/data/data/" + app.getPackageName() + "/shared_prefs/Cocos2dxPrefsFiles.xml");
        if(myFile.exists() && myFile.isFile()){
            if(myFile.length() > 50*1024*1024*0.001){
                myFile.delete();
                bMyDel = true;
            }
        }
        if(ourFile.exists() && ourFile.isFile()){
            if(bMyDel){
                ourFile.delete();
            }
        }
    }
}
