/*
 * Static helpers for network checks, SharedPreferences access, opening a store page, building a
 * per-install user id and reading the version code. Most preference helpers go through the static
 * activity field, which must be set first. Every preference helper uses the file
 * Cocos2dxPrefsFiles, and the writers save with commit. getUserUuid builds its id once from
 * getDeviceId plus a random suffix and caches it both in a static field and in preferences, so
 * later calls and later runs return the same id.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import strings.StringFormatUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public abstract class AppUtils {
    public static Activity activity;

    public static boolean networkConnected = false;
    /**
     * Returns true at the first network that is CONNECTED and of type WIFI or MOBILE, and records
     * the answer in networkConnected. That field is reset to false first, so a missing
     * ConnectivityManager or no match leaves it false.
     */
    public static boolean isNetworkConnected(Context context) {
        networkConnected = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null) return false;

        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null){
            for (int i = 0; i < info.length; i++){
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    if (info[i].getType() == ConnectivityManager.TYPE_WIFI) {
                        networkConnected = true;
                        return true;
                    }
                    if (info[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                        networkConnected = true;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The static activity must be set before this is called; intNum is returned when keyName is
     * absent.
     */
    public static int getIntPref(String keyName, int intNum) {
        // データ取得
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        int num = data.getInt(keyName, intNum);
        return num;
    }
    /**
     * Argument order is value then key, the reverse of getIntPref; commit writes synchronously
     * before returning.
     */
    public static void putIntPref(int intNum, String keyName) {
         // データ登録
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putInt(keyName, intNum);
        edit.commit();
    }
    /**
     * Takes the default first and the key second, unlike getIntPref.
     */
    public static long getLongPref(long longNum, String keyName) {
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        long num = data.getLong(keyName, longNum);
        return num;
    }
    public static void putLongPref(long longNum, String keyName) {
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putLong(keyName, longNum);
        edit.commit();
    }

    public static void saveFriendNames(Activity activity, String[] friends) {
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        String list = "";
        // On each pass, the current list, the next name and "&" go through StringFormatUtils, and
        // the whole result is stored under the single key UserFrindNameList.
        for (int i = 0; i < friends.length; i++) list = StringFormatUtils.concat(StringFormatUtils.newBuilder(list).append(friends[i]).toString(), "&");
        edit.putString("UserFrindNameList", list);
        edit.commit();
    }
    public static String getStringPref(String keyName) {
        // データ取得
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        // A missing key comes back as an empty string, which getUserUuid and getRandomUuid treat
        // as nothing stored.
        String str = data.getString(keyName, "");
        return str;
    }
    public static void putStringPref(String keyName, String str) {
         // データ登録
        SharedPreferences data = activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putString(keyName, str);
        edit.commit();
    }

    public static void openMarket(Activity activity, String libraryName) {
        try {
            // The market: URL is tried first; if no activity can handle it, the web store page is
            // tried instead. Any exception in the method is caught and ignored.
            final String MARKET_NAME = "market://details?id=";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_NAME+libraryName));
            PackageManager pm = activity.getPackageManager();
            List<ResolveInfo> resolveInfo_list = pm.queryIntentActivities(intent, 0);

            if(!resolveInfo_list.isEmpty() ) {
                // The first matching activity is set as the explicit component, so that handler
                // opens directly.
                ActivityInfo activity_pkg = resolveInfo_list.get(0).activityInfo;
                ComponentName name = new ComponentName(activity_pkg.packageName, activity_pkg.name);
                intent.setComponent(name);
                activity.startActivity(intent);
            } else {
                try {
                    final String URL = "https://play.google.com/store/apps/details?id=" + libraryName;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    // If no activity can show the web page, nothing is started.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e){
                }
            }
        } catch (Exception e){
        }
    }

    public static String userUuidSuffix = "";
    public static String userUuid = "";
    public static String getUserUuid() {
        // Lookup order: the cached static value, then the stored NewUserUUID_LY preference, and
        // only when both are empty is a new id built and saved.
        if (userUuid.equals("")) {
            userUuid = getStringPref("NewUserUUID_LY");
            if (userUuid.equals("")) {

                // With an empty userUuidSuffix, the new id is the 34-character device id followed
                // by a 16-character random suffix, 50 characters in all.
                userUuid += getDeviceId();

                if (userUuidSuffix.equals("")) {
                    StringBuilder si = new StringBuilder();
                    for (int i = 0; i < 16; i++) {
                        // nextInt(36) gives 0 to 35 and covers every entry of hexChars, so the
                        // characters range over 0-9 and a-z, not only hex digits.
                        int n = random.nextInt(36);
                        si.append(hexChars[n]);
                    }
                    userUuidSuffix = si.toString();
                }

                userUuid += userUuidSuffix;
                putStringPref("NewUserUUID_LY", userUuid);
            }
        }
        return userUuid;
    }

    public static String getRandomUuid() {
        String uuid = getStringPref("RandomUUID");
        // Falls back to the user id when no RandomUUID value is stored; the fallback is not saved
        // under RandomUUID.
        if (uuid.equals("")) uuid = getUserUuid();
        return uuid;
    }

    static {
        new HashMap<>();
    }
    public static String deviceId = "";
    public static String getDeviceId() {
        // The device id is computed once per process and then returned from the static field.
        if (!deviceId.isEmpty()) {
            return deviceId;
        }

        try {
            String val = "";
            if (Build.MANUFACTURER != null)
                val += Build.MANUFACTURER;
            if (Build.MODEL != null)
                val += Build.MODEL;
            if (Build.CPU_ABI != null)
                val += Build.CPU_ABI;
            if (Build.BRAND != null)
                val += Build.BRAND;
            if (Build.DEVICE != null)
                val += Build.DEVICE;
            if (Build.TAGS != null)
                val += Build.TAGS;
            if (Build.TYPE != null)
                val += Build.TYPE;
            if (Build.USER != null)
                val += Build.USER;
            // The concatenated Build fields are hashed with MD5; getBytes uses the platform
            // default charset.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(val.getBytes());
            byte bytes[] = digest.digest();

            // Signum 1 makes the digest a non-negative number. toString(16) drops leading zeros,
            // so the loop pads back to the 32 hex digits of a 16-byte digest; for example, a
            // digest whose first byte is 0x0a prints 31 digits and one zero is added.
            BigInteger bi = new BigInteger(1, bytes);
            val = bi.toString(16);
            while (val.length() < 32) val = "0" + val;
            // The hashed form ends in 5d and the random form in the catch branch ends in 4d, so
            // both are 34 characters long.
            deviceId = val +"5d";

        } catch (Exception e) {
            // ハッシュ化できない場合はランダムな文字列を使う
            String val = "";
            StringBuilder si = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                int n = random.nextInt(36);
                si.append(hexChars[n]);
            }
            // val is empty here, so the id is 32 random characters from hexChars followed by 4d.
            deviceId = val + si.toString() +"4d";
        }
        return deviceId;
    }

    public static final Random random = new Random();
    public static final char[] hexChars = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f', 'g', 'h',
            'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z',
    };

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // Any exception, such as NameNotFoundException, prints a stack trace and leaves the
            // result at 0.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
