// Stand-in for Google Mobile Ads' AdView: no network, answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public boolean paused;
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private OnPaidEventListener paidListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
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
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
