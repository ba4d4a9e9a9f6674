/*
 * Builds two shared LinkContentBuilder instances once, when the class loads.
 */
package share;

import sharing.ShareContentBuilder;

public final class CameraEffectConstants {
    public static final LinkContentBuilder LINK_CONTENT_V2;
    public static final LinkContentBuilder LINK_CONTENT_V1;

    static {
        LINK_CONTENT_V2 = new LinkContentBuilder(2);
        new ShareContentBuilder();
        LINK_CONTENT_V1 = new LinkContentBuilder(1);
    }
}
