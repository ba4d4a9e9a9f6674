package sharing;

import com.facebook.share.model.ShareLinkContent;

/**
 * Which share dialog can show a kind of content.
 */
public abstract class ShareChecker {
    /** The web dialog shares links. */
    public static boolean canShowWebShare(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    /** The native dialog shares links too. */
    public static boolean canShowNativeShare(Class<?> contentType) {
        return canShowWebShare(contentType);
    }
}
