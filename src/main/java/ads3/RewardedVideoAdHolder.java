/*
 * Loads a rewarded video on each onReset and shows it from preload. rewardGranted records whether
 * the viewer finished the video. The listener sets that flag on completion and reads it on close
 * to choose between a reward event and a plain close.
 */
package ads3;

import com.facebook.ads.AdExperienceType;
import com.facebook.ads.RewardedVideoAd;

import ads.AdController;

public final class RewardedVideoAdHolder extends AdController {
    public RewardedVideoAd rewardedVideoAd = null;
    /**
     * 動画視聴完了して報酬付与するかどうか
     */
    public boolean rewardGranted = false;

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public void onReset() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }

        rewardedVideoAd = new RewardedVideoAd(activity, placement);

        RewardedVideoAd.RewardedVideoLoadAdConfig config = rewardedVideoAd
                .buildLoadAdConfig()
                .withAdListener(new RewardedVideoAdListener2(this))
                .withFailOnCacheFailureEnabled(true)
                .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)
                .build();

        // Cleared on every load, so a completion from an earlier ad cannot grant a reward for this
        // one.
        rewardGranted = false;

        onAdStartLoading();
        rewardedVideoAd.loadAd(config);
    }

    @Override
    public void preload() {
        // onReset must have run first, because rewardedVideoAd is used here without a null check.
        showAd();
        rewardedVideoAd.show();
    }
}
