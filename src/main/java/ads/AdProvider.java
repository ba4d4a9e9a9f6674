/*
 * Factory and base class for ad providers. createProvider maps type codes 0, 2 and 5 to their
 * subclasses and any other code to a plain AdProvider, whose init stores only the activity.
 */
package ads;

import android.app.Activity;

import java.util.HashMap;

import ads2.MobileAdsInitializer;
import app.ads.ActivityHolder;
import mediation.MediationAdProvider;

public class AdProvider {

    public final HashMap params = new HashMap();
    public Activity activity;

    public static AdProvider createProvider(int providerType) {
        return switch (providerType) {
            case 0 /* 广告类型*/ -> new MobileAdsInitializer();
            case 2 /* 广告类型*/ -> new ActivityHolder();
            case 5 /* 广告类型*/ -> new MediationAdProvider();
            default -> new AdProvider();
        };
    }

    public void init(Activity activity, String appKey) {
        this.activity = activity;
    }
}
