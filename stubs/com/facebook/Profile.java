// Stand-in for the Facebook SDK's profile; the sign-in result also carries the friends' names.
package com.facebook;

public final class Profile {
    /** User id. */
    public final String a;
    /** Display name. */
    public final String b;
    public final String[] friends;

    public Profile(String id, String name, String[] friends) {
        a = id;
        b = name;
        this.friends = friends == null ? new String[0] : friends;
    }
}
