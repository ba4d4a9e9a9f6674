// Stand-in for the Facebook SDK's profile: the user id, and the friends' names the sign-in result carries.
package com.facebook;

public final class Profile {
    /** User id. */
    public final String a;
    public final String[] friends;

    public Profile(String id, String[] friends) {
        a = id;
        this.friends = friends == null ? new String[0] : friends;
    }
}
