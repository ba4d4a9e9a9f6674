// Stand-in for Meta Audience Network's AdView: no network, answers on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private boolean destroyed;

    /**
     * The adSize argument is ignored in this stub, while the Audience Network AdView sizes its
     * banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Makes no network request, unlike the Audience Network AdView.
     */
    public void loadAd(AdViewLoadConfig config) {
        if (destroyed) {
            return;
        }
        AdListener listener = config == null ? null : config.listener;
        StubLoad.post(this, listener, () -> destroyed, () -> {
            if (listener != null) {
                listener.onAdLoaded(this);
                if (!destroyed) {
                    listener.onLoggingImpression(this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        private AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static final class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
