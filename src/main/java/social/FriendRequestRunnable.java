package social;

import android.support.v4.toolkits.KitNativeUtils;

import app.util.AppUtils;

import com.facebook.Profile;
import com.facebook.l0_2;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Saves the friends of the signed-in user and reports their number to the engine.
 */
public final class FriendRequestRunnable implements Runnable {
    public final String userId;
    public final int kind;

    public FriendRequestRunnable(String userId, int kind) {
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Profile profile = l0_2.d.z().c;
        // Friends come with the signed-in user's profile; any other id has none.
        final String[] friends = profile != null && profile.a.equals(userId) ? profile.friends : new String[0];
        AppUtils.saveFriendNames(FbAnalyticsState.activity, friends);
        // The cached list string is read again on the next request.
        FbAnalyticsState.friendNameList = "";
        Cocos2dxHelper.runOnGLThread(() -> KitNativeUtils.nativeOnUserFriendNumCallback(friends.length, FbAnalyticsState.friendNames.length));
    }
}
