// Stand-in for Google Mobile Ads' RewardItem: the grant a rewarded ad hands its listener.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public RewardItem(int amount, String type) {
    }
}
