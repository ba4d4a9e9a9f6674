// Stand-in for a Facebook SDK internal holder of the host activity (obfuscated name kept).
package com.facebook.internal;

import android.app.Activity;

public final class m_2 {
    public static Activity c;
}
