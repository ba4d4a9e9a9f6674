package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the game's own tracker receivers with the application, for broadcasts from inside
 * the app only.
 */
public final class ReceiverRegistry {
    public final Context context;

    public ReceiverRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
