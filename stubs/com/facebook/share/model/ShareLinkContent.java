// Stand-in for the Facebook share model of a link.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    public final Uri contentUrl;

    public ShareLinkContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }
}
