/*
 * Runnable that AdController posts to the GL thread to call one native AdJniHelper callback,
 * chosen by eventType. It passes the controller's ad unit and, except for codes 1 and 2, its
 * placement.
 */
package ads;

import com.facebook.appevents.a.AdJniHelper;

public final class AdEventTask implements Runnable {
    public final AdController controller;
    public final int eventType;

    public AdEventTask(AdController controller, int eventType) {
        this.eventType = eventType;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The controller's fields are read when the task runs, not when it is posted, so later
        // changes to adUnit or placement are seen. Codes outside 0–5 reach the reward callback.
        int type = eventType;
        AdController ctrl = controller;
        switch (type) {
            case 0:
                AdJniHelper.nativeOnPauseGameByAd(ctrl.adUnit, ctrl.placement);
                break;
            case 1:
                AdJniHelper.nativeOnAdStartLoading(ctrl.adUnit);
                break;
            case 2:
                AdJniHelper.nativeOnAdLoaded(ctrl.adUnit);
                break;
            case 3:
                AdJniHelper.nativeOnAdShow(ctrl.adUnit, ctrl.placement);
                break;
            case 4:
                AdJniHelper.nativeOnAdClosed(ctrl.adUnit, ctrl.placement);
                break;
            case 5:
                AdJniHelper.nativeOnAdClicked(ctrl.adUnit, ctrl.placement);
                break;
            default:
                AdJniHelper.nativeOnVideoAdRewardGot(ctrl.adUnit, ctrl.placement);
                break;
        }
    }
}
