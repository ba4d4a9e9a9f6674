// Stand-in for the Facebook login manager's result handler (obfuscated name kept).
package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.i_2;
import com.facebook.m_2;

public final class s_2 implements i_2 {
    public final u_2 manager;
    public final m_2 callback;

    public s_2(u_2 manager, m_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return manager.c(resultCode, data, callback);
    }
}
