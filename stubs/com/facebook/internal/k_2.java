// Stand-in for the Facebook SDK's callback manager (obfuscated name kept): routes results by request code.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;

public final class k_2 {
    public final HashMap<Integer, i_2> a = new HashMap<>();

    /** Hands the result to the handler registered for the request code; false when there is none. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        i_2 handler = a.get(requestCode);
        return handler != null && handler.a(resultCode, data);
    }
}
