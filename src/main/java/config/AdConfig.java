package config;

import com.google.android.gms.ads.AdSize;

/**
 * Banner size and scale.
 */
public abstract class AdConfig {
    public static AdSize adSize = AdSize.BANNER;
    public static float scale = 1.0f;
    public static com.facebook.ads.AdSize bannerSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
}
