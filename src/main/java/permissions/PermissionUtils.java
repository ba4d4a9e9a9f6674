package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtils {
    public static final int REQUEST_CODE = 1;

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, REQUEST_CODE);
    }
}
