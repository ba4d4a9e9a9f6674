package social;

import android.app.Activity;
import android.content.BroadcastReceiver;

import broadcast.ReceiverRegistry;

import com.facebook.appevents.l_2;
import com.facebook.internal.k_2;

import plugins.PluginSetup;

import settings.DebugSettings;

/**
 * Facebook state shared by the game's activity and the engine commands.
 */
public abstract class FbAnalyticsState {
    public static Activity activity;
    /** The five friend-name slots filled at launch. */
    public static final String[] friendNames = new String[5];
    /** The stored friend list as one '&'-joined string, "" until it is read. */
    public static String friendNameList = "";
    /** Set once the Facebook SDK and its callbacks are set up. */
    public static boolean facebookEnabled = false;
    public static boolean pendingStart = false;
    public static k_2 callbackManager;
    public static l_2 eventLogger;
    public static ReceiverRegistration receiverRegistration;
    public static DebugSettings debugSettings;
    public static PluginSetup shareDialog;

    /**
     * Registers the token and profile trackers that are not registered yet. Called before the
     * set-up, it is kept pending until the set-up runs.
     */
    public static void start() {
        if (!facebookEnabled) {
            pendingStart = true;
            return;
        }
        pendingStart = false;
        if (!receiverRegistration.registered) {
            receiverRegistration.receiverManager.register(receiverRegistration.receiver, receiverRegistration.filter);
            receiverRegistration.registered = true;
        }
        if (!debugSettings.registered) {
            ((ReceiverRegistry) debugSettings.receiverRegistry).register((BroadcastReceiver) debugSettings.receiver, debugSettings.filter);
            debugSettings.registered = true;
        }
    }
}
