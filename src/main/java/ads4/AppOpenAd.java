package ads4;

import ads.AdController;

/**
 * Units of types 105 (kind 0) and 305 (kind 1), which keep the base controller's behaviour.
 */
public final class AppOpenAd extends AdController {
    public final int kind;

    public AppOpenAd(int kind) {
        this.kind = kind;
    }
}
