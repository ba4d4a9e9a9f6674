// Stand-in for Meta Audience Network's InterstitialAd: no network, loads on the main looper, plays through at once.
package com.facebook.ads;

import android.content.Context;
import java.util.EnumSet;

public class InterstitialAd extends StubFullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load(config == null ? null : config.listener);
    }

    /**
     * This stub calls displayed, impression and dismissed before returning; the Audience Network
     * ad is dismissed later, when the user closes it.
     */
    public boolean show() {
        if (!takeForShow()) {
            return false;
        }
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Cache flags are ignored here.
         */
        public InterstitialAdLoadConfigBuilder withCacheFlags(EnumSet<CacheFlag> flags) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
