/*
 * Records the toolkit's native calls in NativeCalls instead of entering the engine: the keyed JSON
 * notification and the login, share, icon and friend-count callbacks.
 */
package testsupport;

import android.support.v4.toolkits.KitNativeUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(KitNativeUtils.class)
public class ShadowKitNativeUtils {
    @Implementation
    protected static void CPPJsNotiFun(String key, String json) {
        NativeCalls.record("CPPJsNotiFun", key, json);
    }

    @Implementation
    protected static void nativeOnLoginSuccess() {
        NativeCalls.record("nativeOnLoginSuccess");
    }

    @Implementation
    protected static void nativeOnShareSuccess() {
        NativeCalls.record("nativeOnShareSuccess");
    }

    @Implementation
    protected static void nativeOnUserIconChange() {
        NativeCalls.record("nativeOnUserIconChange");
    }

    /**
     * Both ints are recorded, so count 3 and max 50 read "nativeOnUserFriendNumCallback(3,50)".
     */
    @Implementation
    protected static void nativeOnUserFriendNumCallback(int count, int max) {
        NativeCalls.record("nativeOnUserFriendNumCallback", count, max);
    }
}
