package auth;

import android.support.v4.toolkits.KitNativeUtils;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.f_2;
import com.facebook.m_2;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Facebook callbacks by kind: 4 the log-in result, 5 the share result, 6 the SDK set-up, 7 the
 * app events. A log-in or a share that succeeds is reported to the engine; the others need no
 * answer.
 */
public final class AccessTokenHolder implements m_2 {
    public static String authenticationToken;

    public final int kind;
    public final Object target;

    public AccessTokenHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AccessTokenHolder(int kind) {
        this(kind, null);
    }

    /** Loads the token kept from an earlier log-in. */
    public static void initialize() {
        f_2.f.k().b();
    }

    public static AccessToken getAccessToken() {
        return f_2.f.k().a;
    }

    public static void setCurrentAuthenticationToken(String token) {
        authenticationToken = token;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 4:
                Cocos2dxHelper.runOnGLThread(KitNativeUtils::nativeOnLoginSuccess);
                return;
            case 5:
                Cocos2dxHelper.runOnGLThread(KitNativeUtils::nativeOnShareSuccess);
                return;
            default:
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
