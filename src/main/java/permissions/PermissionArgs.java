/*
 * Reads a permission-rationale request out of a Bundle once, in the constructor, into final
 * fields: the button labels, the message, the theme, the request code and the permission list.
 */
package permissions;

import android.os.Bundle;

public final class PermissionArgs {

    public final String[] permissions;
    public final String positiveButton;
    public final String negativeButton;
    public final String rationaleMessage;
    public final int theme;
    public final int requestCode;

    public PermissionArgs(Bundle bundle) {
        this.positiveButton = bundle.getString("positiveButton");
        this.negativeButton = bundle.getString("negativeButton");
        this.rationaleMessage = bundle.getString("rationaleMsg");
        // Bundle.getInt yields 0 for a missing key, and both rationale dialogs treat a theme of 0
        // or less as no theme.
        this.theme = bundle.getInt("theme");
        this.requestCode = bundle.getInt("requestCode");
        this.permissions = bundle.getStringArray("permissions");
    }
}
