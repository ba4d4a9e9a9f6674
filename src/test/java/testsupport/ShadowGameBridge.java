/*
 * Records each SendMessage2Cpp call in NativeCalls as "SendMessage2Cpp(message,payload)" instead
 * of entering the engine.
 */
package testsupport;

import androidx.media.app.bridge.p_2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(p_2.class)
public class ShadowGameBridge {
    @Implementation
    protected static void SendMessage2Cpp(String message, String payload) {
        NativeCalls.record("SendMessage2Cpp", message, payload);
    }
}
