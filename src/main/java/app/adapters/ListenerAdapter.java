/*
 * Routes Google Mobile Ads paid-event and reward callbacks to ad controllers, chosen by the kind
 * code given at construction. onPaidEvent maps the AdValue precision type to a label, finds the
 * owning controller by unwrapping target according to kind, and passes it the value in micros with
 * that label. onUserEarnedReward either sets a flag on a RewardedAdController or posts an
 * AdEventTask to the Cocos2d-x GL thread.
 */
package app.adapters;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.cocos2dx.lib.Cocos2dxHelper;

import ads.AdController;
import ads.AdEventTask;

import app.util.AppUtils;
import ads2.BannerAd;
import ads2.ForwardingAdListener;
import ads2.RewardedAdController;
import ads2.InterstitialLoadCallback;
import ads2.RewardedInterstitialAdController;
import ads2.RewardedInterstitialLoadCallback;
import ads2.RewardedLoadCallback;

public final class ListenerAdapter implements OnPaidEventListener, OnUserEarnedRewardListener {
    /**
     * Fixed at construction; picks both the routing branch and the cast applied to target.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, e.g. ForwardingAdListener for 20,
     * RewardedInterstitialLoadCallback for 24, RewardedAdController for 26; a mismatch throws
     * ClassCastException when the callback fires.
     */
    public Object target;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Stays "Invalid" when the precision type is outside 0 to 3.
        String str = "Invalid";
        switch (this.kind) {
            // Kind 20 reports to a BannerAd through a ForwardingAdListener; 24 and 25 to the
            // controller of a rewarded interstitial or interstitial load callback; all other kinds
            // to a RewardedAdController through a RewardedLoadCallback. The value is passed in
            // micros, e.g. 1500000 for 1.5 units.
            case 20:
                int precisionType = adValue.getPrecisionType();
                if (precisionType != 0) {
                    if (precisionType != 1) {
                        if (precisionType != 2) {
                            if (precisionType == 3) {
                                str = "PRECISE";
                            }
                        } else {
                            str = "PUBLISHER_PROVIDED";
                        }
                    } else {
                        str = "ESTIMATED";
                    }
                } else {
                    str = "UNKNOWN";
                }
                ((BannerAd) ((ForwardingAdListener) this.target).target).recordRevenue(adValue.getValueMicros(), str);
                return;
            default:
                int precisionType2 = adValue.getPrecisionType();
                if (precisionType2 != 0) {
                    if (precisionType2 != 1) {
                        if (precisionType2 != 2) {
                            if (precisionType2 == 3) {
                                str = "PRECISE";
                            }
                        } else {
                            str = "PUBLISHER_PROVIDED";
                        }
                    } else {
                        str = "ESTIMATED";
                    }
                } else {
                    str = "UNKNOWN";
                }
                // Kind 24 reads the callback's owner field, while 25 and every other kind read
                // target; e.g. kind 22 takes the RewardedLoadCallback branch.
                AdController owner = kind == 24 ? ((RewardedInterstitialLoadCallback) this.target).owner
                        : kind == 25 ? (AdController) ((InterstitialLoadCallback) this.target).target
                        : (RewardedAdController) ((RewardedLoadCallback) this.target).target;
                owner.recordRevenue(adValue.getValueMicros(), str);
        }
    }


    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (AppUtils.networkConnected) {
        }
        // Kind 26 marks the rewarded ad so its dismissal reports the reward; kind 21, a rewarded
        // interstitial, reports it at once.
        if (kind == 26) {
            ((RewardedAdController) target).rewardEarned = true;
        } else {
            // Any kind other than 26 lands here; the task runs on the Cocos2d-x GL thread, not on
            // the thread that delivered the reward.
            Cocos2dxHelper.runOnGLThread(new AdEventTask((RewardedInterstitialAdController) target, 6));
        }
    }


    public ListenerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
