/*
 * Forwards one Game Services response to the stored ResultCallback, but only when kind matches the
 * case that the invoked override checks. Status 0 means success. Several DataHolder callbacks also
 * accept status 3 and pass it on as the more flag of an EntityResult. Other codes go to
 * GamesClientHandle.reportError. Paths that copy the first row into an entity close the DataHolder
 * themselves before calling back. Paths that return a buffer do not close it, and it goes to the
 * receiver inside that buffer. Every error path closes it.
 */
package games.binding;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.GameRef;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerRef;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.games.stats.zza;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.internal.games.zzgh;

import bundles.GameBundles;
import common.AdHelper;
import common.ErrorResult;
import conflicts.SnapshotCommitRequest;
import entities.Invitation;
import entities.InvitationBuffer;
import entities.QuestBuffer;
import games.EventBuffer;
import players.PlayerBuffer;
import results.ResultWrapper;
import games.snapshot.SnapshotMetadataBuffer;
import statements.EntityResult;
import tasks.ResultCallback;

/**
 * Forwards Game Services responses to a {@link ResultCallback}. The {@code kind} constant selects
 * the one callback method this instance handles; every other callback is ignored.
 */
public final class DataHolderCallback extends GamesCallbacksStub {

    /**
     * Each override tests this value in a switch. A value that matches none of its cases falls to
     * default, and the callback is never called.
     */
    public final int kind;
    /**
     * Gets onResult on success. For failure codes it is handed to GamesClientHandle.reportError,
     * and one 4002 case calls onFailure on it directly.
     */
    public final ResultCallback callback;

    /**
     * Both values are stored as given, with no range check on kind.
     */
    public DataHolderCallback(int kind, ResultCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onConflictLoaded(DataHolder data, String conflictId, Contents originalContents, Contents unmergedContents, Contents resolvedContents) {
        switch (this.kind) {
            case 8: {
                ResultCallback task = this.callback;
                boolean found;
                SnapshotEntity resolved = null;
                SnapshotEntity unmerged = null;
                try {
                    // Needs data.h of at least 2 plus a non-null conflictId and resolvedContents.
                    // For example, a null data gives 0, which fails the test, so onResult(null) is
                    // sent and nothing is built.
                    found = (data != null ? data.h : 0) >= 2 && conflictId != null && resolvedContents != null;
                    if (found) {
                        // Row 0 is paired with originalContents and row 1 with unmergedContents.
                        // Both entities are built while the holder is still open.
                        resolved = new SnapshotEntity(new SnapshotMetadataEntity(new SnapshotMetadataRef(data, 0)), new SnapshotContentsEntity(originalContents));
                        unmerged = new SnapshotEntity(new SnapshotMetadataEntity(new SnapshotMetadataRef(data, 1)), new SnapshotContentsEntity(unmergedContents));
                    } else {
                        task.onResult(null);
                    }
                } catch (Throwable t) {
                    if (data != null) {
                        try {
                            data.close();
                        } catch (Throwable suppressed) {
                            zzgh.zza(t, suppressed);
                        }
                    }
                    throw t;
                }
                // The not-found branch already sent null inside the try, so only the close is left
                // here.
                if (!found) {
                    if (data != null) {
                        data.close();
                    }
                    break;
                }
                // data cannot be null here, because found required data.h of at least 2. The
                // holder is closed before the callback runs.
                data.close();
                // The wrapper's second slot is null. The SnapshotCommitRequest bundles both
                // entities, the conflict id and a contents entity built from resolvedContents.
                task.onResult(new ResultWrapper(19, null, new SnapshotCommitRequest(resolved, conflictId, unmerged, new SnapshotContentsEntity(resolvedContents))));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onPlayerLoaded(DataHolder data) {
        switch (this.kind) {
            case 6: {
                int statusCode = data.e;
                ResultCallback task = this.callback;
                // Status 3 is treated as success, and it only sets the more flag. For example, 3
                // gives EntityResult(player, true), while 0 gives EntityResult(player, false).
                if (statusCode == 0 || statusCode == 3) {
                    boolean more = (statusCode == 3);
                    PlayerEntity player = null;
                    try {
                        // A holder with data.h not above zero yields an EntityResult with a null
                        // player rather than an error.
                        if (data.h > 0) {
                            player = new PlayerEntity(new PlayerRef(data, 0));
                        }
                    } finally {
                        // finally closes the holder even if PlayerEntity construction throws, and
                        // it runs before onResult.
                        data.close();
                    }
                    task.onResult(new EntityResult(player, more));
                } else {
                    // reportError is called while the holder is still open; it is closed only
                    // afterwards.
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onInvitationsLoaded(DataHolder data) {
        // kind and callback are read once here because this method serves two cases, 15 and 16.
        int kind = this.kind;
        ResultCallback task = this.callback;
        switch (kind) {
            case 15: {
                int statusCode = data.e;
                boolean more = (statusCode == 3);
                // Any code other than 0 or 3 is reported as an error and the holder is closed. For
                // example, 3 goes to the else branch with more set to true.
                if (statusCode != 0 && !more) {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                } else {
                    InvitationBuffer dataBuffer = new InvitationBuffer(data);
                    Invitation summary = null;
                    try {
                        if (dataBuffer.getCount() > 0) {
                            // The frozen first entry is taken before the buffer is released below.
                            // An empty buffer leaves summary null.
                            summary = (Invitation) ((Invitation) dataBuffer.get(0)).freeze();
                        }
                    } catch (Throwable t) {
                        try {
                            dataBuffer.release();
                        } catch (Throwable suppressed) {
                            zzgh.zza(t, suppressed);
                        }
                        throw t;
                    }
                    dataBuffer.release();
                    task.onResult(new EntityResult(summary, more));
                }
                break;
            }
            case 16: {
                int statusCode = data.e;
                boolean more = (statusCode == 3);
                if (statusCode != 0 && !more) {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                } else {
                    // The holder is not closed on this path; it goes to the callback inside the
                    // InvitationBuffer.
                    task.onResult(new EntityResult(new InvitationBuffer(data), more));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onBooleanResult(int statusCode, boolean value) {
        switch (this.kind) {
            case 2: {
                ResultCallback task = this.callback;
                // Only status 0 forwards the boolean; no other code counts as success here.
                if (statusCode == 0) {
                    task.onResult(value);
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onBundleResult(int statusCode, Bundle data) {
        switch (this.kind) {
            case 1: {
                ResultCallback task = this.callback;
                if (statusCode == 0) {
                    // The bundle is converted only on success. On any other code, data is not read
                    // at all.
                    task.onResult(GameBundles.fromBundle(data));
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onVideoCapabilities(int statusCode, VideoCapabilities videoCapabilities) {
        switch (this.kind) {
            case 4: {
                ResultCallback task = this.callback;
                if (statusCode == 0) {
                    task.onResult(videoCapabilities);
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onPlayersLoaded(DataHolder data) {
        switch (this.kind) {
            case 9: {
                int statusCode = data.e;
                ResultCallback task = this.callback;
                if (statusCode == 0 || statusCode == 3) {
                    boolean more = (statusCode == 3);
                    // The holder is not closed here; the receiver gets it inside the PlayerBuffer.
                    // Only the error branch closes it.
                    task.onResult(new EntityResult(new PlayerBuffer(data), more));
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onContentsLoaded(DataHolder data, Contents contents) {
        switch (this.kind) {
            case 8: {
                // The status is read first, but the first row is read whatever the status is. So a
                // snapshot may exist even when the status is a failure code, which the 4002 branch
                // relies on.
                int statusCode = data.e;
                SnapshotEntity savedGame = null;
                try {
                    if (data.h > 0) {
                        savedGame = new SnapshotEntity(new SnapshotMetadataEntity(new SnapshotMetadataRef(data, 0)), new SnapshotContentsEntity(contents));
                    }
                } catch (Throwable t) {
                    try {
                        data.close();
                    } catch (Throwable suppressed) {
                        zzgh.zza(t, suppressed);
                    }
                    throw t;
                }
                data.close();
                ResultCallback task = this.callback;
                if (statusCode == 0) {
                    // On success the snapshot is wrapped even if it is null, which happens when
                    // data.h is not above zero.
                    task.onResult(new ResultWrapper(19, savedGame, null));
                } else if (statusCode == 4002 && savedGame != null && savedGame.a != null) {
                    Status status = AdHelper.statusFor(statusCode);
                    task.onFailure(new ErrorResult(status));
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onSnapshotMetadataLoaded(DataHolder data) {
        switch (this.kind) {
            case 11: {
                int statusCode = data.e;
                ResultCallback task = this.callback;
                // Only status 0 counts as success here; 3 is reported as an error.
                if (statusCode != 0) {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                } else {
                    SnapshotMetadataEntity metadata = null;
                    try {
                        if (data.h > 0) {
                            metadata = new SnapshotMetadataEntity(new SnapshotMetadataRef(data, 0));
                        }
                    } catch (Throwable t) {
                        try {
                            data.close();
                        } catch (Throwable suppressed) {
                            zzgh.zza(t, suppressed);
                        }
                        throw t;
                    }
                    data.close();
                    // metadata is null when the holder had data.h not above zero, and it is sent
                    // after the holder is closed.
                    task.onResult(metadata);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStatsLoaded(DataHolder data) {
        switch (this.kind) {
            case 5: {
                int statusCode = data.e;
                ResultCallback task = this.callback;
                // Codes 0 and 3 succeed, as in onPlayerLoaded. The stats entity is built from row
                // 0 before the close.
                if (statusCode == 0 || statusCode == 3) {
                    boolean more = (statusCode == 3);
                    PlayerStatsEntity stats = null;
                    try {
                        if (data.h > 0) {
                            stats = new PlayerStatsEntity(new zza(data, 0));
                        }
                    } catch (Throwable t) {
                        try {
                            data.close();
                        } catch (Throwable suppressed) {
                            zzgh.zza(t, suppressed);
                        }
                        throw t;
                    }
                    // The close runs before onResult, so the callback never receives an open
                    // holder.
                    data.close();
                    task.onResult(new EntityResult(stats, more));
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onLoadSnapshotsResponse(DataHolder data) {
        switch (this.kind) {
            case 3: {
                int statusCode = data.e;
                boolean more = (statusCode == 3);
                ResultCallback task = this.callback;
                if (statusCode != 0 && !more) {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                } else {
                    // The holder stays unclosed on this path, inside the SnapshotMetadataBuffer
                    // given to the callback.
                    task.onResult(new EntityResult(new SnapshotMetadataBuffer(data), more));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onGameLoaded(DataHolder data) {
        switch (this.kind) {
            case 14: {
                int statusCode = data.e;
                ResultCallback task = this.callback;
                // Same pattern as onStatsLoaded. Codes 0 and 3 succeed, and an empty holder gives
                // a null game.
                if (statusCode == 0 || statusCode == 3) {
                    boolean more = (statusCode == 3);
                    GameEntity game = null;
                    try {
                        if (data.h > 0) {
                            game = new GameEntity(new GameRef(data, 0));
                        }
                    } catch (Throwable t) {
                        try {
                            data.close();
                        } catch (Throwable suppressed) {
                            zzgh.zza(t, suppressed);
                        }
                        throw t;
                    }
                    data.close();
                    task.onResult(new EntityResult(game, more));
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStringResult(int statusCode, String value) {
        int kind = this.kind;
        ResultCallback task = this.callback;
        switch (kind) {
            case 0: {
                // Code 3003 counts as success, and the value sent is whether 3003 was seen. For
                // example, 0 sends false and 3003 sends true. The string argument is not used.
                boolean alreadyLoaded = (statusCode == 3003);
                if (statusCode == 0 || alreadyLoaded) {
                    task.onResult(alreadyLoaded);
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            case 10: {
                // Kind 10 accepts the same two codes but always sends null instead of a flag.
                if (statusCode == 0 || statusCode == 3003) {
                    task.onResult(null);
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStringLoaded(int statusCode, String value) {
        switch (this.kind) {
            case 12: {
                ResultCallback task = this.callback;
                if (statusCode == 0) {
                    // The string is forwarded unchanged only for status 0.
                    task.onResult(value);
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onQuestsLoaded(DataHolder data) {
        switch (this.kind) {
            case 7: {
                int statusCode = data.e;
                ResultCallback task = this.callback;
                // Status 3 is accepted here too, but no more flag is passed; the bare QuestBuffer
                // is sent and the holder is left unclosed.
                if (statusCode == 0 || statusCode == 3) {
                    task.onResult(new QuestBuffer(data));
                } else {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void zzb(DataHolder data) {
        switch (this.kind) {
            case 13: {
                int statusCode = data.e;
                // Same shape as onLoadSnapshotsResponse, but the holder is wrapped in an
                // EventBuffer.
                boolean more = (statusCode == 3);
                ResultCallback task = this.callback;
                if (statusCode != 0 && !more) {
                    GamesClientHandle.reportError(statusCode, task);
                    data.close();
                } else {
                    task.onResult(new EntityResult(new EventBuffer(data), more));
                }
                break;
            }
            default:
                break;
        }
    }

}
