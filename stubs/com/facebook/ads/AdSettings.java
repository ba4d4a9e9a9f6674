// Stand-in for Meta Audience Network's AdSettings: here it holds the test controls of these stand-ins.
package com.facebook.ads;

public class AdSettings {
    /** When set, the next Audience Network load of any kind fails with it; reset once used. */
    public static AdError nextLoadError;
    /** When true, the next rewarded video show closes before completion; reset once used. */
    public static boolean closeEarly;
}
