// Stand-in for the Facebook login manager (obfuscated name kept): a sign-in service, so the result comes from
// the login screen's reply intent (extras access_token, user_id, friends); no key, no network.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.f_2;
import com.facebook.internal.j_2;
import com.facebook.l0_2;
import com.facebook.m_2;
import com.facebook.v_2;

public final class u_2 {
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";
    public final SharedPreferences a;

    private u_2() {
        a = v_2.a.getSharedPreferences("facebook_login", 0);
    }

    /** The manager, on the SDK's current application. */
    public static u_2 a() {
        return new u_2();
    }

    /** Opens the login screen; its reply comes back through onActivityResult. */
    public void b(Activity activity) {
        activity.startActivityForResult(new Intent(LOGIN_ACTION), j_2.Login.a());
    }

    /** Takes the login screen's reply. */
    public boolean c(int resultCode, Intent data, m_2 callback) {
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            String userId = data.getStringExtra("user_id");
            AccessToken accessToken = new AccessToken(token, userId);
            f_2.f.k().c(accessToken, true);
            l0_2.d.z().a(new Profile(userId, data.getStringArrayExtra("friends")), true);
            a.edit().putBoolean("express_login_allowed", true).apply();
            callback.onSuccess(accessToken);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Login failed"));
        }
        return true;
    }
}
