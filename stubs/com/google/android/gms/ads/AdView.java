// Stand-in for Google Mobile Ads' AdView: no network, answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private OnPaidEventListener paidListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Unlike the SDK's AdView, which keeps the unit ID it loads from, this ignores the ID it is
     * given.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        StubAd.postLoad(() -> {
            if (destroyed) {
                return;
            }
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
            StubAd.firePaid(paidListener);
        }, error -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
