// Stand-in for Meta Audience Network's AdExperienceType.
package com.facebook.ads;

public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
}
