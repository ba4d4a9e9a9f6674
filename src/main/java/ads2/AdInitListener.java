package ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Admob2の初期化完了リスナ */
final public class AdInitListener implements OnInitializationCompleteListener {
    /** オーナーを保存する. */
    public final MobileAdsInitializer owner;

    /**
     * コンストラクタ.
     * @param o オーナー
     */
    public AdInitListener(MobileAdsInitializer o) {owner = o;}

    /** 初期化完了時の処理 */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // 初期化完了時に行う処理はない
    }
}
