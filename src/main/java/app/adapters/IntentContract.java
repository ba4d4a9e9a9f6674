/*
 * Contract whose input already is an Intent: createIntent casts and null-checks it, then returns
 * it unchanged, and parseResult wraps the code and Intent in an ActivityResult.
 */
package app.adapters;

import a6.AdHelper;

import android.content.Intent;

import androidx.activity.l_2;
import androidx.activity.result.ActivityResult;

public final class IntentContract extends ActivityContract {
    @Override
    public final Intent createIntent(final l_2 context, final Object input) {
        // A non-Intent input throws ClassCastException here, before either check.
        final Intent intent = (Intent) input;
        AdHelper.checkNotNull(context, "context");
        AdHelper.checkNotNull(intent, "input");
        return intent;
    }
    
    @Override
    public final Object parseResult(final int resultCode, final Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
