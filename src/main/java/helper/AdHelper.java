package helper;

import android.app.Activity;

import consent.ConsentAction;
import consent.UserMessagingPlatform;

public abstract class AdHelper {
    /** Texts of the update dialog; Dragon replaces them for other languages. */
    public static String updateTitle = "Update";
    public static String updateMessage = "The new version is more exciting, please update!";
    public static String updateConfirmText = "OK";

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Shows the consent form when one is required, then goes on with the action. */
    public static void showConsentFormIfRequired(Activity activity, ConsentAction action) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, action);
    }
}
