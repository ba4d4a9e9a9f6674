// Stand-in base of Meta Audience Network's full-screen ads: placement, listener and loaded state.
package com.facebook.ads;

abstract class StubFullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    protected L listener;
    private boolean loaded;
    private boolean destroyed;

    StubFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** Posts the load result to the listener unless the ad is destroyed by then. */
    void load(L target) {
        if (destroyed) {
            return;
        }
        listener = target;
        StubLoad.post(this, target, () -> destroyed, () -> {
            loaded = true;
            if (target != null) {
                target.onAdLoaded(this);
            }
        });
    }

    /** True when a loaded ad may play now; it is no longer loaded afterwards. */
    boolean takeForShow() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
