// Stand-in for the UMP consent SDK's ConsentInformation: no network, answers on the main looper.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    /** When set, the next request fails with it; reset once used. */
    public static ConsentFormError nextError;
    public int requestCount;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params,
            ConsentSuccessListener success, ConsentFailureListener failure) {
        requestCount++;
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentFormError error = nextError;
            if (error != null) {
                nextError = null;
                if (failure != null) {
                    failure.onConsentInfoUpdateFailure(error);
                }
            } else if (success != null) {
                success.onConsentInfoUpdateSuccess();
            }
        });
    }
}
