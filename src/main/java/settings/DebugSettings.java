package settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.toolkits.KitNativeUtils;

import broadcast.ReceiverRegistry;

import com.facebook.l0_2;

import org.cocos2dx.lib.Cocos2dxHelper;

import social.FbAnalyticsState;

/**
 * kind 2 is the Facebook profile tracker: a new profile means a new user icon for the engine.
 * kind 4 is the empty debug setting of a consent request.
 */
public final class DebugSettings {
    public final int kind;
    public boolean registered = false;
    public Object receiverRegistry;
    public Object receiver;
    public IntentFilter filter;

    public DebugSettings(int kind) {
        this.kind = kind;
        if (kind == 2) {
            receiverRegistry = new ReceiverRegistry(FbAnalyticsState.activity);
            filter = new IntentFilter(l0_2.ACTION_CURRENT_PROFILE_CHANGED);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Cocos2dxHelper.runOnGLThread(KitNativeUtils::nativeOnUserIconChange);
                }
            };
        }
    }
}
