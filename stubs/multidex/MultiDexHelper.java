// Stand-in for the multidex library: the platform loads every dex file itself, so install only records it.
package multidex;

import android.content.Context;

import java.io.File;

public final class MultiDexHelper {
    public static boolean installed;

    public static void install(Context context, File sourceDir, File dataDir) {
        installed = true;
    }
}
