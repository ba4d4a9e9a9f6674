/*
 * Caches one string preference, reading it lazily on the first getValue and updating it on
 * setValue. Both methods cast owner to PrefsOwner, so they need an object built by the second
 * constructor.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.PrefSource;

import app.prefs.PrefsOwner;

public final class PrefString {
    public String key;
    public Object owner;
    public boolean loaded;
    public Object value;

    public PrefString(Context context, String key, PrefSource source, boolean loaded) {
        this.value = context;
        this.key = key;
        this.owner = source;
        this.loaded = loaded;
    }

    public PrefString(PrefsOwner prefsOwner, String key) {
        this.owner = prefsOwner;
        r3.d_2.p(key);
        this.key = key;
    }


    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // Reads only once; a missing key caches null and is not read again.
            this.value = ((PrefsOwner)this.owner).getPrefs().getString(this.key, null);
        }
        return (String) this.value;
    }

    public final void setValue(String newValue) {
        SharedPreferences.Editor editor = ((PrefsOwner)this.owner).getPrefs().edit();
        editor.putString(this.key, newValue);
        // apply writes asynchronously, but the cached value changes at once.
        editor.apply();
        this.value = newValue;
    }
}
