// Stand-in helper shared by the Meta Audience Network stand-ins: posts a load result on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.BooleanSupplier;

final class StubLoad {
    private StubLoad() {
    }

    /**
     * Posts on the main looper: unless the ad is destroyed by then, onError with AdSettings.nextLoadError
     * (consumed) if set, else onLoaded.
     */
    static void post(Ad ad, AdListener listener, BooleanSupplier destroyed, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed.getAsBoolean()) {
                return;
            }
            AdError error = AdSettings.nextLoadError;
            if (error != null) {
                AdSettings.nextLoadError = null;
                if (listener != null) {
                    listener.onError(ad, error);
                }
            } else {
                onLoaded.run();
            }
        });
    }
}
