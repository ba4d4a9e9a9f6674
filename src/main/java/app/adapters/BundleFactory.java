package app.adapters;

import android.os.Bundle;

public abstract class BundleFactory {
    /** A Bundle holding one string. */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
