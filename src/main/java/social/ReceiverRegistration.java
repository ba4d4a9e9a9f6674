package social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import broadcast.ReceiverRegistry;

/**
 * The access-token tracker. The game reads the token when it needs it, through
 * AccessTokenHolder.getAccessToken(), so a change itself asks for nothing more.
 */
public final class ReceiverRegistration {
    public static final String ACTION_CURRENT_ACCESS_TOKEN_CHANGED = "facebook.access_token.CHANGED";

    public final ReceiverRegistry receiverManager = new ReceiverRegistry(FbAnalyticsState.activity);
    public final IntentFilter filter = new IntentFilter(ACTION_CURRENT_ACCESS_TOKEN_CHANGED);
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    public boolean registered = false;
}
