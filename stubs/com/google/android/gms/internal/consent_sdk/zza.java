// Stand-in for the UMP consent SDK's obfuscated entry point zza: hands out one shared ConsentInformation.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import consent.ConsentInformation;
import java.util.Objects;

public class zza {
    private static final zza INSTANCE = new zza();
    private final ConsentInformation information = new ConsentInformation();

    /** Like the SDK, needs a context: a null one throws. */
    public static zza zza(Context context) {
        Objects.requireNonNull(context, "context");
        return INSTANCE;
    }

    public ConsentInformation zzb() {
        return information;
    }
}
