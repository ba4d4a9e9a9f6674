// Stand-in for the Facebook SDK's access token.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    /** The refresh time of a token that was never refreshed. */
    public static final Date l = new Date(0L);

    public final String token;
    public final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
