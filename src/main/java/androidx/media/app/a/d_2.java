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
        AppUtils.isNetworkConnected(context);
    }
}
