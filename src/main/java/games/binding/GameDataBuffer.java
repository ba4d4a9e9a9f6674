/*
 * Wraps a DataHolder in a BaseDataBuffer, and some constructors also read rows from a second or
 * the same holder. Those reads build player stats, invitations, leaderboard scores or snapshot
 * entities that are then dropped, so no field of this class holds them. The constructors that read
 * close or release the holder they read in a finally block, so the close happens whether the read
 * succeeds or throws.
 */
package games.binding;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.games.stats.zza;

import common.AdHelper;
import data.DataHolderWrapper;
import entities.Invitation;
import entities.InvitationBuffer;
import entities.InvitationEntity;
import entities.InvitationRef;
import entities.LeaderboardScore;
import util.Checks;

public final class GameDataBuffer extends BaseDataBuffer {
    public GameDataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    /**
     * Reads the holder's rows according to {@code kind}; the values read are not kept, and
     * the kinds that read rows close the holder afterwards.
     */
    public GameDataBuffer(DataHolder dataHolder, int kind) {
        super(dataHolder);
        // Kinds other than 2, 3, 5 and 6 return at once, so the holder is neither read nor closed
        // here.
        switch (kind) {
            case 2:
                // A return inside try still runs finally, so the holder is closed whether or not
                // data.h is above zero.
                try {
                    if (dataHolder.h > 0) {
                        new PlayerStatsEntity(new zza(dataHolder, 0));
                    }
                    return;
                } finally {
                    dataHolder.close();
                }
            case 3:
                if (dataHolder.f == null) {
                    new Bundle();
                }
                try {
                    if (dataHolder.h > 0) {
                        new InvitationRef(dataHolder, 0).freeze();
                    }
                    return;
                } finally {
                    dataHolder.close();
                }
            case 5:
                try {
                    SparseArray sparseArray = new SparseArray();
                    int rowCount = dataHolder.h;
                    // Exactly three rows are required. Any other count fails the check, and
                    // finally still closes the holder.
                    Checks.checkArgument(rowCount == 3);
                    for (int row = 0; row < rowCount; row++) {
                        // The value from e1 for each row is passed with that row to every later
                        // lookup on it.
                        int windowIndex = dataHolder.e1(row);
                        // leaderboardId and playerId are looked up on row 0 only, and their
                        // results are discarded.
                        if (row == 0) {
                            dataHolder.d1(row, windowIndex, "leaderboardId");
                            dataHolder.d1(row, windowIndex, "playerId");
                        }
                        // Rows whose hasResult lookup is false add nothing, so the array ends up
                        // with at most three scores.
                        if (dataHolder.a1(row, windowIndex, "hasResult")) {
                            long rawScore = dataHolder.c1(row, windowIndex, "rawScore");
                            String formattedScore = dataHolder.d1(row, windowIndex, "formattedScore");
                            String scoreTag = dataHolder.d1(row, windowIndex, "scoreTag");
                            boolean newBest = dataHolder.a1(row, windowIndex, "newBest");
                            LeaderboardScore score = new LeaderboardScore(formattedScore, scoreTag, rawScore, newBest);
                            // The key comes from b1 for timeSpan. SparseArray.put replaces an
                            // existing entry, so rows with equal keys keep only the later score.
                            sparseArray.put(dataHolder.b1(row, windowIndex, "timeSpan"), score);
                        }
                    }
                    return;
                } finally {
                    dataHolder.close();
                }
            case 6:
                try {
                    if (dataHolder.h > 0) {
                        new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
                    }
                    return;
                } finally {
                    dataHolder.close();
                }
            default:
                return;
        }
    }

    public GameDataBuffer(DataHolder dataHolder, DataHolder scoreHolder) {
        // Only scoreHolder is given to the superclass. dataHolder is only read through the
        // InvitationBuffer and then released.
        super(scoreHolder);
        InvitationBuffer buffer = new InvitationBuffer(dataHolder);
        try {
            if (buffer.getCount() > 0) {
                InvitationEntity first = (InvitationEntity) ((Invitation) buffer.get(0)).freeze();
            }
        } finally {
            // Releasing in finally covers an empty buffer and a failure in freeze alike.
            buffer.release();
        }
        new DataHolderWrapper(scoreHolder.f);
    }

    public GameDataBuffer(DataHolder dataHolder, Contents contents, Contents conflictContents) {
        super(dataHolder);
        try {
            int rowCount = dataHolder.h;
            // Zero rows build nothing. One row checks that e is not 4004 and builds a snapshot
            // from contents. Two or more rows build rows 0 and 1, pairing row 1 with
            // conflictContents.
            if (rowCount != 0) {
                if (rowCount == 1) {
                    AdHelper.checkState(dataHolder.e != 4004);
                    SnapshotMetadataEntity metadata = new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
                    new SnapshotEntity(metadata, new SnapshotContentsEntity(contents));
                } else {
                    SnapshotMetadataEntity metadata = new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
                    new SnapshotEntity(metadata, new SnapshotContentsEntity(contents));
                    SnapshotMetadataEntity conflictMetadata = new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 1));
                    new SnapshotEntity(conflictMetadata, new SnapshotContentsEntity(conflictContents));
                }
            }
        } finally {
            // Runs for every row count, including zero and a failed state check.
            dataHolder.close();
        }
    }
}
