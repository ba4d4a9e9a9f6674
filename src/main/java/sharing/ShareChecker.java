package sharing;

import android.support.v4.toolkits.KitNativeUtils;

import com.facebook.share.model.ShareLinkContent;

/**
 * Which share dialog can show a kind of content.
 */
public abstract class ShareChecker {
    /** The web dialog shares links. */
    public static boolean canShowWebShare(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    /** The native dialog shares links too, but needs the Facebook app. */
    public static boolean canShowNativeShare(Class<?> contentType) {
        return canShowWebShare(contentType) && KitNativeUtils.isAppInstalled("com.facebook.katana");
    }
}
