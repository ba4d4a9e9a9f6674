/*
 * Ad controller whose loading and lifecycle hooks all do nothing. Initialization always goes to
 * the superclass. A reset reports a negative result unless kind is zero.
 */
package app.ads;

import android.app.Activity;

import ads.AdController;

public final class AdHandler extends AdController {
    /**
     * Chooses behavior in init and onReset; only zero is treated specially.
     */
    public final int kind;

    public AdHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void init(Activity activity, String primaryId, String secondaryId, int mode) {
        // Both branches make the same superclass call, so kind does not change initialization.
        switch (kind) {
            case 0: {
                super.init(activity, primaryId, secondaryId, mode);
                return;
            }
            default: {
                super.init(activity, primaryId, secondaryId, mode);
            }
        }
    }

    @Override
    public final void onInitialize() {
    }

    @Override
    public final void onPreload() {
    }

    @Override
    public final void preload() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onReset() {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                // Any nonzero kind reports a false result with a discard message on reset, while
                // kind zero returns silently.
                this.notifyAdResult("Discard ad type", false);
            }
        }
    }
}
