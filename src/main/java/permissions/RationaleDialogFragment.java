/*
 * Shows a framework AlertDialog that cannot be cancelled, built from the fragment's arguments as
 * parsed by PermissionArgs. Both buttons go to one RationaleClickListener, which receives this
 * fragment and the parsed arguments. The public stateSaved flag starts false and turns true once
 * onSaveInstanceState runs.
 */
package permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import shared.RationaleClickListener;

public final class RationaleDialogFragment extends DialogFragment {

    public boolean stateSaved;

    public RationaleDialogFragment() {
        stateSaved = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            getParentFragment();
            getParentFragment();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Non-cancelable is set on the fragment and again on the builder, so neither the back key
        // nor an outside touch dismisses the rationale.
        setCancelable(false);
        PermissionArgs dialogArgs = new PermissionArgs(getArguments());
        DialogInterface.OnClickListener clickListener = new RationaleClickListener(this, dialogArgs);
        Activity activity = getActivity();
        int theme = dialogArgs.theme;
        // Only a positive theme id reaches the builder; for example, an absent theme key reads as
        // 0, so the default theme is used.
        return (theme > 0 ? new AlertDialog.Builder(activity, theme) : new AlertDialog.Builder(activity))
                .setCancelable(false)
                .setPositiveButton(dialogArgs.positiveButton, clickListener)
                .setNegativeButton(dialogArgs.negativeButton, clickListener)
                .setMessage(dialogArgs.rationaleMessage)
                .create();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The flag is raised before the superclass saves state, and nothing in this class ever
        // clears it.
        this.stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
