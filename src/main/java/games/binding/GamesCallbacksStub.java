/*
 * Receives incoming games callback transactions and turns some of them into calls on hook methods
 * that a subclass can override. zza switches on the transaction code and reads that code's
 * arguments from the parcel in the order the sender wrote them. 21 codes pass what they read to a
 * hook, one hook each, and the other codes reach no hook. Every hook here has an empty body, so a
 * subclass overrides only the results it wants.
 */
package games.binding;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;

/**
 * Abstract, so it is used through a subclass; GamesServiceProxy writes such an instance into each
 * request as its callbacks argument.
 */
public abstract class GamesCallbacksStub extends zza implements GamesCallbacks
{

    /**
     * Gives the callback interface name to the zza base, as GamesClientStub and GamesServiceProxy
     * give their own interface names to their bases.
     */
    public GamesCallbacksStub() {
        super("com.google.android.gms.games.internal.IGamesCallbacks");
    }

    // Dispatches incoming callback transactions; most payloads are read and discarded.
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Each read moves the parcel's position forward, so within a case the reads must match the
        // sender's types and order exactly; one wrong read would shift every value after it.
        switch (code) {
            // 5001 and 5020 have the same int-then-string layout as 5003, but neither reaches a
            // hook.
            case 5001: {
                data.readInt();
                data.readString();
                break;
            }
            case 5002: {
                // The result of zzd.zza with DataHolder.CREATOR goes to the hook unchanged, so the
                // hook must cope with whatever zzd.zza returns for an absent value.
                onPlayersLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5003: {
                // Java evaluates arguments left to right, so the int is read before the string;
                // swapping the parameters in this call would swap the reads as well.
                onStringResult(data.readInt(), data.readString());
                break;
            }
            case 5004: {
                onInvitationsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5005: {
                // The first DataHolder read fills the first parameter and the second read fills
                // the second, again by left-to-right evaluation.
                onMatchesLoaded(zzd.zza(data, DataHolder.CREATOR), zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5006: {
                onDataLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5007: {
                onGameLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5008: {
                onEventsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5009: {
                onSnapshotsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 5010: {
                // Many codes from 5010 through 20009 read one DataHolder that no hook receives; to
                // give one of them a hook, pass this read's result along rather than adding a
                // second read, which would consume data the sender never wrote.
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5011: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5016: {
                // 5016 carries no arguments, so onSignOut runs without reading the parcel.
                onSignOut();
                break;
            }
            case 5017: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5018: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5019: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5020: {
                data.readInt();
                data.readString();
                break;
            }
            case 5021: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5022: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5023: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5024: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5025: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5026: {
                // 5026 through 5031 share one layout: a DataHolder, then a string array.
                zzd.zza(data, DataHolder.CREATOR);
                data.createStringArray();
                break;
            }
            case 5027: {
                zzd.zza(data, DataHolder.CREATOR);
                data.createStringArray();
                break;
            }
            case 5028: {
                zzd.zza(data, DataHolder.CREATOR);
                data.createStringArray();
                break;
            }
            case 5029: {
                zzd.zza(data, DataHolder.CREATOR);
                data.createStringArray();
                break;
            }
            case 5030: {
                zzd.zza(data, DataHolder.CREATOR);
                data.createStringArray();
                break;
            }
            case 5031: {
                zzd.zza(data, DataHolder.CREATOR);
                data.createStringArray();
                break;
            }
            case 5032: {
                // This zzb.CREATOR belongs to the realtime zzb imported above, not to the zzb base
                // of GamesServiceProxy.
                zzd.zza(data, zzb.CREATOR);
                break;
            }
            case 5033: {
                // 5033 is the only case with two ints before its string.
                data.readInt();
                data.readInt();
                data.readString();
                break;
            }
            case 5034: {
                data.readInt();
                data.readString();
                // The creator-less zzd.zza(data) is the call whose result case 19002 passes as a
                // boolean, so 5034 ends with a boolean after its int and string.
                zzd.zza(data);
                break;
            }
            case 5035: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5036: {
                // 5036, 5040, 13002, 17002, 19008 to 19010 and 23001 to 23005 each read exactly
                // one int.
                data.readInt();
                break;
            }
            case 5037: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5038: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5039: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 5040: {
                data.readInt();
                break;
            }
            case 6001: {
                // 6001, 6002, 8009, 8010, 10002 and 25002 each carry a single string.
                data.readString();
                break;
            }
            case 6002: {
                data.readString();
                break;
            }
            case 8001: {
                onLeaderboardScores(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 8002: {
                data.readInt();
                // 8002, 10005, 11001 and 12015 share the int-then-Bundle layout that 20020
                // delivers to onBundleResult.
                zzd.zza(data, Bundle.CREATOR);
                break;
            }
            case 8003: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 8004: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 8005: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 8006: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 8007: {
                data.readInt();
                data.readString();
                break;
            }
            case 8008: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 8009: {
                data.readString();
                break;
            }
            case 8010: {
                data.readString();
                break;
            }
            case 9001: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 10001: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 10002: {
                data.readString();
                break;
            }
            case 10003: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 10004: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 10005: {
                data.readInt();
                zzd.zza(data, Bundle.CREATOR);
                break;
            }
            case 10006: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 11001: {
                data.readInt();
                zzd.zza(data, Bundle.CREATOR);
                break;
            }
            case 12001: {
                onScoresLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 12004: {
                // The DataHolder is read before the Contents, matching onContentsLoaded's
                // parameter order.
                onContentsLoaded(zzd.zza(data, DataHolder.CREATOR), zzd.zza(data, Contents.CREATOR));
                break;
            }
            case 12005: {
                onRoomsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 12006: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 12007: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 12008: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 12011: {
                onLeaderboardsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 12012: {
                // The layout is the same as 5003, but the code alone decides that this goes to
                // onErrorString and not to onStringResult.
                onErrorString(data.readInt(), data.readString());
                break;
            }
            case 12014: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 12015: {
                data.readInt();
                zzd.zza(data, Bundle.CREATOR);
                break;
            }
            case 12016: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 12017: {
                // Left-to-right evaluation fixes the read order: DataHolder, string, then three
                // Contents, and the first Contents read becomes the contents parameter.
                onSnapshotCommitted(zzd.zza(data, DataHolder.CREATOR), data.readString(), zzd.zza(data, Contents.CREATOR), zzd.zza(data, Contents.CREATOR), zzd.zza(data, Contents.CREATOR));
                break;
            }
            case 13001: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 13002: {
                data.readInt();
                break;
            }
            case 14001: {
                // 14001 is the only case that reads an array of DataHolders, through
                // createTypedArray rather than zzd.zza.
                data.createTypedArray(DataHolder.CREATOR);
                break;
            }
            case 15001: {
                onAchievementsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            }
            case 17002: {
                data.readInt();
                break;
            }
            case 19001: {
                // The int is read before the VideoCapabilities object.
                onVideoCapabilities(data.readInt(), zzd.zza(data, VideoCapabilities.CREATOR));
                break;
            }
            case 19002: {
                onBooleanResult(data.readInt(), zzd.zza(data));
                break;
            }
            case 19008: {
                data.readInt();
                break;
            }
            case 19009: {
                data.readInt();
                break;
            }
            case 19010: {
                data.readInt();
                break;
            }
            case 20001: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20002: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20003: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20004: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20005: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20006: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20007: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20008: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20009: {
                zzd.zza(data, DataHolder.CREATOR);
                break;
            }
            case 20012: {
                // 20012 and 25003 both read a Status; 25003 follows it with a string.
                zzd.zza(data, Status.CREATOR);
                break;
            }
            case 20019: {
                onStatusCode(data.readInt());
                break;
            }
            case 20020: {
                onBundleResult(data.readInt(), zzd.zza(data, Bundle.CREATOR));
                break;
            }
            case 23001: {
                data.readInt();
                break;
            }
            case 23002: {
                data.readInt();
                break;
            }
            case 23003: {
                data.readInt();
                break;
            }
            case 23004: {
                data.readInt();
                break;
            }
            case 23005: {
                data.readInt();
                break;
            }
            case 24002: {
                // 24002 carries only the creator-less boolean read also used in 19002.
                zzd.zza(data);
                break;
            }
            case 25002: {
                data.readString();
                break;
            }
            case 25003: {
                zzd.zza(data, Status.CREATOR);
                data.readString();
                break;
            }
            default: {
                // Unknown codes return false before anything is written to reply; what follows is
                // up to the caller of zza.
                return false;
            }
        }
        // Every handled case breaks to here, so each one gets the same no-exception reply and a
        // true result.
        reply.writeNoException();
        return true;
    }

    /**
     * This and the hooks below do nothing unless overridden, so a result arriving for a hook a
     * subclass skipped is dropped once zza returns.
     */
    @Override
    public void onPlayersLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onGameLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onLeaderboardScores(DataHolder dataHolder) {
    }

    @Override
    public void onMatchesLoaded(DataHolder dataHolder, DataHolder dataHolder2) {
    }

    @Override
    public void onStatusCode(int i) {
    }

    @Override
    public void onBooleanResult(int i, boolean z) {
    }

    @Override
    public void onVideoCapabilities(int i, VideoCapabilities videoCapabilities) {
    }

    @Override
    public void onEventsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onSignOut() {
    }

    @Override
    public void onScoresLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onLeaderboardsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onErrorString(int i, String str) {
    }

    @Override
    public void onBundleResult(int i, Bundle bundle) {
    }

    @Override
    public void onRoomsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onStringResult(int i, String str) {
    }

    @Override
    public void onInvitationsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onContentsLoaded(DataHolder dataHolder, Contents contents) {
    }

    @Override
    public void onSnapshotsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onSnapshotCommitted(DataHolder dataHolder, String str, Contents contents, Contents contents2, Contents contents3) {
    }

    @Override
    public void onDataLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onAchievementsLoaded(DataHolder dataHolder) {
    }
}
