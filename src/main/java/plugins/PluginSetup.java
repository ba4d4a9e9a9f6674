package plugins;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.j_2;
import com.facebook.internal.k_2;
import com.facebook.share.model.ShareLinkContent;

/**
 * The Facebook share dialog. Its reply comes back under callbackId and is routed by the callback
 * manager that onActivityResult feeds.
 */
public final class PluginSetup {
    public static final String SHARE_ACTION = "facebook.share.SHOW";

    public final Activity activity;
    public final int callbackId = j_2.Share.a();
    public k_2 callbackManager;

    public PluginSetup(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(SHARE_ACTION);
        intent.putExtra("link", content.contentUrl.toString());
        activity.startActivityForResult(intent, callbackId);
    }
}
