package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the application for SCREEN_OFF. Nothing in the game acts on the screen going off,
 * so a received broadcast changes nothing.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    public final Context context;
    public final int kind;

    public ScreenOffReceiver(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
