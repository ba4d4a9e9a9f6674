/*
 * ShareContentBuilder subclass whose setLinkContent only hands the content to the superclass; the
 * constructor does not keep its kind argument.
 */
package share;

import sharing.ShareContentBuilder;
import com.facebook.share.model.ShareLinkContent;

public final class LinkContentBuilder extends ShareContentBuilder {

    public LinkContentBuilder(int kind) {
    }

    @Override
    public void setLinkContent(ShareLinkContent shareLinkContent) {
        super.setLinkContent(shareLinkContent);
    }
}
