// Stand-in for the Facebook app-events logger (obfuscated name kept): logs nothing.
package com.facebook.appevents;

import android.content.Context;

public final class l_2 {
    public final Context a;

    public l_2(Context context) {
        a = context;
    }
}
