// Stand-in for the Facebook SDK's activity-result handler (obfuscated name kept).
package com.facebook.internal;

import android.content.Intent;

public interface i_2 {
    boolean a(int resultCode, Intent data);
}
