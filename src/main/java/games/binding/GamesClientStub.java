/*
 * Answers only transaction 1001, writing the no-exception marker and then the result field of the
 * GamesClientImpl this object must be into the reply; other codes return false with the reply left
 * empty.
 */
package games.binding;

import android.os.Parcel;

import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;

public abstract class GamesClientStub extends zza {

    public GamesClientStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1001: {
                GamesClientImpl impl = (GamesClientImpl) this;
                reply.writeNoException();
                zzd.zzb(reply, impl.result);
                return true;
            }
        }
        return false;
    }
}
