// Stand-in for the Facebook SDK's profile manager (obfuscated name kept): announces each change by broadcast.
package com.facebook;

import android.content.Intent;

public final class l0_2 {
    public static final String ACTION_CURRENT_PROFILE_CHANGED = "facebook.profile.CHANGED";
    public static final l0_2 d = new l0_2();

    /** The current profile, null when logged out. */
    public Profile c;

    public l0_2 z() {
        return this;
    }

    public void a(Profile profile, boolean save) {
        c = profile;
        if (v_2.a != null) {
            v_2.a.sendBroadcast(new Intent(ACTION_CURRENT_PROFILE_CHANGED).setPackage(v_2.a.getPackageName()));
        }
    }
}
