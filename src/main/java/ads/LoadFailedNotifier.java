package ads;

import com.facebook.appevents.a.AdJniHelper;

/**
 * Reports a failed load to the engine.
 */
public final class LoadFailedNotifier implements Runnable {
    public final AdController controller;
    public final boolean noFill;
    public final String error;

    public LoadFailedNotifier(AdController controller, boolean noFill, String error) {
        this.controller = controller;
        this.noFill = noFill;
        this.error = error;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdLoadFailed(controller.adUnit, error, noFill);
    }
}
