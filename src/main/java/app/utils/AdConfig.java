/*
 * Holds ad parameters in a static JSONObject cache, and getAdParameter fills it lazily from the
 * adParameters string in the Cocos2dxPrefsFiles preferences. It also keeps static ad flags, a time
 * value and a shared map.
 */
package app.utils;

import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdConfig {

    public static JSONObject adParameters = new JSONObject();

    public static String getAdParameter(String key) {
        String value = "";

        /*
         * If parameters aren't loaded yet, read them from the preferences
         */
        try {
            // Reloads whenever the cache is empty, so a stored value that fails to parse causes
            // another preference read on every call. AppHelper.activity must be set before the
            // first call.
            if(adParameters.length() <= 0) {
                SharedPreferences preference = AppHelper.activity.getSharedPreferences(PREFS_NAME, 0);
                String params = preference.getString("adParameters", "");;
                adParameters = new JSONObject(params);
            }
        } catch (JSONException e) {
            /*
             * Keep going with the parameters already loaded
             */
        }

        /*
         *  Look the key up in the cached parameters
         */
        JSONObject params = adParameters;
        try {
            // A missing key or any other failure leaves the empty default as the result.
            value = params.getString(key);
        }
        catch (JSONException e) {
        }
        catch (Exception e) {
        }
        return value;
    }

    public static boolean enabled = false;
    public static long lastTime = -1;
    public static final String PREFS_NAME = "Cocos2dxPrefsFiles";
    public static final String GAME_OVER_TIME_KEY = "AdPositionTime_GameOver";

    public static final HashMap cache = new HashMap();


}
