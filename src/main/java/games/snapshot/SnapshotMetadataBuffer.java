/*
 * Adapts a DataHolder into a buffer whose elements are SnapshotMetadataRef views.
 */
package games.snapshot;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotMetadataBuffer extends com.google.android.gms.common.data.a_2 {

    public SnapshotMetadataBuffer(DataHolder holder) {
        super(holder);
    }

    /**
     * Each call builds a new SnapshotMetadataRef from the inherited field a and index i.
     */
    @Override
    public final Object get(int i) {
        return new SnapshotMetadataRef(a, i);
    }
}
