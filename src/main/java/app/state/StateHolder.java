/*
 * Holds a final values object and a mutable extra object; the no-argument constructor starts
 * values as an empty HashMap and extra as null.
 */
package app.state;

import java.util.HashMap;

import data.HeaderMap;
import data.ValueSource;

public final class StateHolder {

    public final Object values;
    public Object extra;
    
    public StateHolder() {
        values = new HashMap();
        extra = null;
    }
    
    public StateHolder(HeaderMap values, ValueSource extra) {
        this.values = values;
        this.extra = extra;
    }

}
