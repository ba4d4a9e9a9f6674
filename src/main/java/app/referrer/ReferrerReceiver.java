/*
 * Captures the install referrer delivered by the platform's INSTALL_REFERRER broadcast and
 * classifies it. onReceive stores the first non-empty referrer under um_ReferrerChannel in a
 * shared-preferences file. putReferrerChannel does the write, and when tracking is on it also
 * marks a return channel in GameConfig and in app preferences. pidOfTrack reads the stored string
 * back and extracts a source name, which isOfferWallRef and isAdwordsFbRef match against fixed
 * lists; the static mIsOfferWallTest flag forces the offer-wall answer to true. The remaining
 * static helpers build a request URL, open an HTTP GET stream, and read the package version code
 * and the default language.
 */
package app.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import app.util.AppUtils;

import game.GameConfig;

import org.json.JSONObject;

public class ReferrerReceiver extends BroadcastReceiver {
    private static String mUrlAddress = "http://play.google.com/store/apps/details?id=";
    public static boolean mIsOfferWallTest = false;

    /**
     * Appends act, the JSON text wrapped in square brackets and test=1 to mUrlAddress. act 3 with
     * an empty object gives mUrlAddress + "?act=3&data=[{}]&test=1"; the JSON is inserted without
     * URL encoding.
     */
    public static String getUrlFromParameter(int act, JSONObject data) {
        return mUrlAddress + "?act=" + act + "&data=[" + data.toString() + "]&test=1";
    }

    /**
     * Returns the response body stream of a GET, or null after printing the stack trace of any
     * failure; the caller must close a returned stream.
     */
    public static InputStream getInputStreamFromUrl(String address) {
        InputStream inputStream = null;
        try {
            URL url = new URL(address);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            return inputStream;
        }
        catch(Exception e) {
            e.printStackTrace();
            return inputStream;
        }
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Returns 0 when the package lookup fails.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            versionCode = packageInfo.versionCode;
            return versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            return versionCode;
        }
    }

    public static String getReferrerChannel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Cocos2dxPrefsFiles", 0);
        // An empty string means no referrer has been stored yet, and onReceive treats it that way.
        return prefs.getString("um_ReferrerChannel", "");
    }

    public static void setOfferWallTest(boolean offerWallTest) {
        mIsOfferWallTest = offerWallTest;
    }

    /**
     * Returns the text after the first start up to the next end, so ("x&utm_source=ads&y",
     * "utm_source=", "&") gives "ads". An empty end takes the rest of the text. A missing start,
     * or a missing end after it, gives "".
     */
    public static String subStringFromRge(String text, String start, String end) {
        int i = text.indexOf(start);
        String str = "";
        if (i != -1) {
            int j = i + start.length();
            if (!end.equals("")) {
                int k = text.indexOf(end, j);
                if (k != -1) {
                    return text.substring(j, k);
                }
            }
            else {
                str = text.substring(j);
            }
        }
        return str;
    }

    /**
     * When search occurs anywhere in text, this returns result itself rather than a substring;
     * otherwise it returns "".
     */
    public static String subStringFromFind(String text, String search, String result) {
        if (text.indexOf(search) == -1) {
            return "";
        }
        else {
            return result;
        }
    }

    public static Boolean isOfferWallRef(Context context) {
        // The test flag short-circuits before the stored referrer is read.
        if (mIsOfferWallTest) {
            return Boolean.TRUE;
        }

        String pid = pidOfTrack(context);
        String[] offerWalls = new String[]{"supersonicads", "tapjoy", "sponsorpay"};

        for (int i = 0; i < 3; i++) {
            // Whole-pid match, so a pid with extra characters does not count.
            if (pid.equals(offerWalls[i])) {
                return Boolean.TRUE;
            }
        }

        return Boolean.FALSE;
    }

    public static Boolean isAdwordsFbRef(Context context) {
        String pid = pidOfTrack(context);
        String[] prefixes = new String[]{"adwords", "fb-", "campaigntype=a"};

        for (int i = 0; i < 3; i++) {
            // Prefix match, which also catches the literal "campaigntype=a" marker that pidOfTrack
            // returns in its last fallback.
            if (pid.startsWith(prefixes[i])) {
                return Boolean.TRUE;
            }
        }

        return Boolean.FALSE;
    }

    /**
     * Splits on '?' (when present) and '&', and takes the pid value up to its first underscore:
     * "pid=tapjoy_int&c=x" gives "tapjoy". Otherwise it falls back, in order, to utm_source and
     * then to fixed markers. The first non-empty result wins.
     */
    public static String pidOfTrack(Context context) {
        String referrerChannel = getReferrerChannel(context);

        String separator;
        if (referrerChannel.contains("?")) {
            // split takes a regex, so "[?&]" splits on either character, and any text before '?'
            // becomes its own piece.
            separator = "[?&]";
        }
        else {
            separator = "&";
        }

        String[] parts = referrerChannel.split(separator);
        String pid = "";

        for (int i = 0; i < parts.length; i++) {
            String[] keyValue = parts[i].split("=");

            if (keyValue[0].equals("pid")) {
                // Only the first pid piece counts; "pid=" with nothing after it gives "" and falls
                // through to the fallbacks.
                pid = keyValue.length > 1 ? keyValue[1].split("_")[0] : "";
                break;
            }
        }

        if (pid.equals("")) {
            // Needs an '&' after the value, so "utm_source=ads" at the very end of the string
            // gives "".
            pid = subStringFromRge(referrerChannel, "utm_source=", "&");
        }

        if (pid.equals("")) {
            // Each marker fallback returns a fixed label, not text taken from the referrer.
            pid = subStringFromFind(referrerChannel, "mat_click_id", "mat_click_id");
        }

        if (pid.equals("")) {
            pid = subStringFromFind(referrerChannel, "adsplayload=CAE", "adsplayload");
        }

        if (pid.equals("")) {
            pid = subStringFromFind(referrerChannel, "campaigntype=a&network=", "campaigntype=a");
        }

        return pid;
    }

    public static void putReferrerChannel(Context context, String referrer) {
        SharedPreferences prefs = context.getSharedPreferences("Cocos2dxPrefsFiles", 0);
        // A stored referrer with this prefix is never overwritten.
        if (getReferrerChannel(context).startsWith("betgame://fb.com")) {
            return;
        }
        else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("um_ReferrerChannel", referrer);
            // commit writes synchronously, so the new referrer is on disk before the
            // return-channel update.
            editor.commit();
            if (GameConfig.trackReturnChannel) {
                // The in-memory value is loaded from preferences only while it is empty. It is set
                // to "1" and persisted only when not already "1", so repeated calls write once.
                if (GameConfig.returnChannel.equals("")) {
                    GameConfig.returnChannel = AppUtils.getStringPref("ReturnChannel");
                }
                String returnChannel = GameConfig.returnChannel;
                if (!returnChannel.equals("1")) {
                    GameConfig.returnChannel = "1";
                    AppUtils.putStringPref("ReturnChannel", "1");
                }
            }
        }
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored.
        if (action.equals("com.android.vending.INSTALL_REFERRER")) {
            String referrerChannel = getReferrerChannel(context);
            // Only the first non-empty referrer is stored; later broadcasts leave it unchanged.
            if (referrerChannel.equals("")) {
                String referrer = intent.getStringExtra("referrer");
                context.getPackageName();
                if (!TextUtils.isEmpty(referrer)) {
                    putReferrerChannel(context, referrer);
                }
            }
        }
    }
}
