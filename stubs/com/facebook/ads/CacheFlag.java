// Stand-in for Meta Audience Network's CacheFlag.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
