/*
 * Replaces AdJniHelper's static native ad callbacks under Robolectric so that, instead of entering
 * the engine, each call is appended to NativeCalls with its name and arguments, which tests then
 * count or match.
 */
package testsupport;

import com.facebook.appevents.a.AdJniHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdJniHelper.class)
public class ShadowAdJniHelper {
    @Implementation
    protected static void nativeOnAdStartLoading(String adUnit) {
        NativeCalls.record("nativeOnAdStartLoading", adUnit);
    }

    @Implementation
    protected static void nativeOnAdLoaded(String adUnit) {
        NativeCalls.record("nativeOnAdLoaded", adUnit);
    }

    /**
     * The flag is recorded as text, so a no-fill failure on unit u with error e reads
     * "nativeOnAdLoadFailed(u,e,true)".
     */
    @Implementation
    protected static void nativeOnAdLoadFailed(String adUnit, String error, boolean noFill) {
        NativeCalls.record("nativeOnAdLoadFailed", adUnit, error, noFill);
    }

    @Implementation
    protected static void nativeOnAdShow(String adUnit, String placement) {
        NativeCalls.record("nativeOnAdShow", adUnit, placement);
    }

    @Implementation
    protected static void nativeOnAdClosed(String adUnit, String placement) {
        NativeCalls.record("nativeOnAdClosed", adUnit, placement);
    }

    @Implementation
    protected static void nativeOnAdClicked(String adUnit, String placement) {
        NativeCalls.record("nativeOnAdClicked", adUnit, placement);
    }

    @Implementation
    protected static void nativeOnPauseGameByAd(String adUnit, String placement) {
        NativeCalls.record("nativeOnPauseGameByAd", adUnit, placement);
    }

    @Implementation
    protected static void nativeOnVideoAdRewardGot(String adUnit, String placement) {
        NativeCalls.record("nativeOnVideoAdRewardGot", adUnit, placement);
    }

    /**
     * The price uses Java's default float text, so 0.5 is recorded as
     * "nativeCallbackOnPriceReady(u,0.5)" and 2 as "nativeCallbackOnPriceReady(u,2.0)".
     */
    @Implementation
    protected static void nativeCallbackOnPriceReady(String adUnit, float price) {
        NativeCalls.record("nativeCallbackOnPriceReady", adUnit, price);
    }
}
