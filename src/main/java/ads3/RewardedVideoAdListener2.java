/*
 * Relays rewarded-video SDK events to its RewardedVideoAdHolder. Completion only records
 * rewardGranted. Close then either queues an AdEventTask on the Cocos2d-x GL thread when the
 * reward was earned, or calls onAdClosed. Impressions and clicks pause the game.
 */
package ads3;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import ads.AdEventTask;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class RewardedVideoAdListener2 implements RewardedVideoAdListener {
    public final RewardedVideoAdHolder owner;

    public RewardedVideoAdListener2(RewardedVideoAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        owner.onPauseGame();
    }

    @Override
    public void onRewardedVideoCompleted() {
        owner.rewardGranted = true;
    }

    @Override
    public void onRewardedVideoClosed() {
        if (owner.rewardGranted) {
            // The reward path replaces the onAdClosed call; the task is posted to the GL thread
            // instead of being run on the current one.
            Cocos2dxHelper.runOnGLThread(new AdEventTask(owner, 6));
        } else {
            owner.onAdClosed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.onAdLoaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // As in the other ad listeners, no-fill is the only error code treated as success.
        final boolean success = (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE);
        final String message = "【" + adError.getErrorCode() + "】" + adError.getErrorMessage();
        owner.notifyAdResult(message, success);
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.onAdClicked();
        owner.onPauseGame();
    }
}
