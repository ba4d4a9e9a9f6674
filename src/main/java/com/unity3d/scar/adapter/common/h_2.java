/*
 * Abstract base holding a config fixed at construction, a concurrent map, and mutable loaded-ad
 * and request fields.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

public abstract class h_2 implements e_2 {
    public final ConcurrentHashMap b = new ConcurrentHashMap();
    public k8.LoadedAd a;
    public final c_2 d;
    public f8.AdRequestData c;

    public h_2(c_2 config) {
        this.d = config;
    }
}
