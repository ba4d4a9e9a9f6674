// Stand-in for the Facebook SDK's request codes (obfuscated name kept).
package com.facebook.internal;

public enum j_2 {
    Login(0),
    Share(2);

    private final int offset;

    j_2(int offset) {
        this.offset = offset;
    }

    public int a() {
        return 100 + offset;
    }
}
