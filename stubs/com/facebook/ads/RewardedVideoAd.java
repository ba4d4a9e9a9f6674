// Stand-in for Meta Audience Network's RewardedVideoAd: no network, loads on the main looper, plays through at once.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StubFullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config == null ? null : config.listener);
    }

    /**
     * This stub plays the whole video before returning and skips completion when
     * AdSettings.closeEarly was set; the Audience Network ad reports completion and close later,
     * as the user watches.
     */
    public boolean show() {
        if (!takeForShow()) {
            return false;
        }
        boolean completed = !AdSettings.closeEarly;
        AdSettings.closeEarly = false;
        if (listener != null) {
            listener.onLoggingImpression(this);
            if (completed) {
                listener.onRewardedVideoCompleted();
            }
            listener.onRewardedVideoClosed();
        }
        return true;
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        private RewardedVideoAdLoadConfigBuilder() {
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here.
         */
        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withAdExperience(AdExperienceType type) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static final class RewardedVideoLoadAdConfig {
        private final RewardedVideoAdListener listener;

        private RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
