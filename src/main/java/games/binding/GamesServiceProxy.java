/*
 * Builds and sends requests to the games service through the zzb base: each method takes a new
 * parcel from zza, writes the callbacks object and then its arguments in a fixed order, and sends
 * the parcel with zzb under a fixed code. WindowAttachListener uses the same zza and zzb pair
 * directly.
 */
package games.binding;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzd;

public final class GamesServiceProxy extends zzb {

    public GamesServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.games.internal.IGamesService");
    }

    public final void submitScoreWithTag(GamesCallbacksStub callbacks, String leaderboardId, long score, String scoreTag) {
        Parcel parcel = zza();
        zzd.zza(parcel, callbacks);
        parcel.writeString(leaderboardId);
        parcel.writeLong(score);
        parcel.writeString(scoreTag);
        zzb(7002, parcel);
    }

    public final void setAutoMatchingEnabled(GamesCallbacksStub callbacks, String roomId, boolean enabled) {
        Parcel parcel = zza();
        zzd.zza(parcel, callbacks);
        parcel.writeString(roomId);
        zzd.writeBoolean(parcel, enabled);
        zzb(13006, parcel);
    }
}
