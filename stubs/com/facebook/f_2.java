// Stand-in for the Facebook SDK's access-token manager (obfuscated name kept): keeps the token in a prefs file.
package com.facebook;

import android.content.SharedPreferences;

public final class f_2 {
    public static final f_2 f = new f_2();

    /** The current token, null when logged out. */
    public AccessToken a;

    public f_2 k() {
        return this;
    }

    /** Loads the cached token when none is current. */
    public void b() {
        if (a == null && v_2.a != null) {
            SharedPreferences prefs = prefs();
            String token = prefs.getString("token", null);
            if (token != null) {
                a = new AccessToken(token, prefs.getString("user_id", null));
            }
        }
    }

    /** Sets the current token, and caches it when save is true. */
    public void c(AccessToken token, boolean save) {
        a = token;
        if (save && v_2.a != null) {
            SharedPreferences.Editor editor = prefs().edit().clear();
            if (token != null) {
                editor.putString("token", token.token).putString("user_id", token.userId);
            }
            editor.apply();
        }
    }

    private static SharedPreferences prefs() {
        return v_2.a.getSharedPreferences("facebook_access_token", 0);
    }
}
