// Stand-in for the UMP consent SDK's UserMessagingPlatform: no form is ever required, answers on the main looper.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentAction action) {
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(action::onAction);
        }
    }
}
