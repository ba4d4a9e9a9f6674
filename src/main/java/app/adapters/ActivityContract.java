/*
 * Abstract contract that builds a launch Intent from an input and parses a result code and Intent
 * back into an object.
 */
package app.adapters;

import a6.AdHelper;

import android.content.Intent;

import androidx.activity.l_2;

public abstract class ActivityContract {
    /**
     * Checks the context, then always returns null.
     */
    public ListenerAdapter getSynchronousResult(final l_2 context, final Object input) {
        AdHelper.checkNotNull(context, "context");
        return null;
    }
    
    public abstract Intent createIntent(final l_2 context, final Object input);
    
    public abstract Object parseResult(final int resultCode, final Intent intent);
}
