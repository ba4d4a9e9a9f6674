// Stand-in for the UMP consent SDK's obfuscated entry point zza: hands out one shared ConsentInformation.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import consent.ConsentInformation;

public class zza {
    private static final zza INSTANCE = new zza();
    private final ConsentInformation information = new ConsentInformation();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public ConsentInformation zzb() {
        return information;
    }
}
