/*
 * Decides whether data collection is on by default. An explicit preference wins, then manifest
 * metadata, and otherwise the answer is true. On API 24 and higher the preferences are read
 * through a device-protected storage context, which is also kept in the context field. Below 24
 * the given context is used unchanged.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.DeviceContexts;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;
    public final Context context;

    public DataCollectionConfig(Context appContext, String name) {
        Context deviceProtectedContext = appContext;
        if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT >= 24) {
                deviceProtectedContext = DeviceContexts.createDeviceProtected(appContext);
            } else {
                deviceProtectedContext = null;
            }
        }

        this.context = deviceProtectedContext;
        // For example, the name "app" gives the file "com.google.firebase.common.prefs:app",
        // opened with mode 0 (private).
        String s = "com.google.firebase.common.prefs:" + name;
        SharedPreferences sharedPreferences = deviceProtectedContext.getSharedPreferences(s, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The true default is never used, because contains was checked first.
            this.dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            boolean b;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not
                    // be filled in.
                    ApplicationInfo x = pm.getApplicationInfo(context.getPackageName(), 128);
                    if (x != null && x.metaData != null && x.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        b = x.metaData.getBoolean("firebase_data_collection_default_enabled");
                    } else {
                        b = true;
                    }
                } else b = true;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be found, the result falls back to enabled.
                b = true;
            }
            this.dataCollectionEnabled = b;

        }

    }
}
