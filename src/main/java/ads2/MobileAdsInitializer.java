/*
 * Starts the Google Mobile Ads SDK with the activity's application context and keeps the activity
 * in both the inherited activity field and activity2. Completion is passed to an AdInitListener
 * that holds a reference to this object.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import ads.AdProvider;

/**
 * Admob2の初期化クラス.
 */
final public class MobileAdsInitializer extends AdProvider {
    /** Activity2を保存する. */
    public Activity activity2;

    /**
     * コンストラクタ
     */
    public MobileAdsInitializer() {
        super();
    }

    /**
     * Admob2の初期化を行う.
     * @param activity 管理クラス
     * @param data 広告データ
     */
    @Override
    public final void init(Activity activity, String data) {
        // 引数を保存して、広告の初期化を行う
        this.activity2 = this.activity = activity;
        MobileAds.initialize(activity.getApplicationContext(), new AdInitListener(this));
    }
}
