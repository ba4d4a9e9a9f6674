package androidx.media.app.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

/**
 * Refreshes the network flag on each connectivity change.
 */
public final class d_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag only ever turns itself on, so it is cleared before the state is read again.
        AppUtils.networkConnected = false;
        AppUtils.isNetworkConnected(context);
    }
}
