/*
 * Wraps a DataHolder, passed to the superclass, as a buffer whose get builds a new EventRef from
 * the inherited field a and the index.
 */
package games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.event.EventRef;

public final class EventBuffer extends com.google.android.gms.common.data.a_2 {
    public EventBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public final Object get(int i) {
        return new EventRef(this.a, i);
    }
}
