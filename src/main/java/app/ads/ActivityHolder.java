/*
 * Initialization only stores the given activity and ignores the id argument.
 */
package app.ads;

import android.app.Activity;

import ads.AdProvider;

public final class ActivityHolder extends AdProvider {
    @Override
    public final void init(Activity activity, String id) {
        this.activity = activity;
    }
}
