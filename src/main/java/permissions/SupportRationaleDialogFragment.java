/*
 * Builds the same rationale dialog that cannot be cancelled, but on BaseDialogFragment and
 * AlertDialogBuilder. Instead of chained setters, it writes the labels, the message and one shared
 * RationaleClickListener directly into the builder's AlertParams. The arguments come from the
 * inherited arguments field, parsed by PermissionArgs.
 */
package permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import dialogs.AlertDialogBuilder;
import dialogs.AlertParams;
import dialogs.BaseDialogFragment;

import shared.RationaleClickListener;

public class SupportRationaleDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // The field is always set, and an existing dialog is updated too; when no dialog exists
        // yet, only the field changes.
        this.cancelable = false;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        PermissionArgs dialogArgs = new PermissionArgs(this.arguments);
        DialogInterface.OnClickListener clickListener = new RationaleClickListener(this, dialogArgs);

        AlertDialogBuilder builder;
        Context context = getContext();
        int theme = dialogArgs.theme;


        // A theme of 0, the Bundle default for a missing key, or any negative value falls back to
        // the builder's default theme.
        if (theme > 0) {
            builder = new AlertDialogBuilder(context, theme);
        } else {
            builder = new AlertDialogBuilder(context);
        }
        // The builder's params are cast to AlertParams so cancelability, both buttons and the
        // message can be assigned field by field.
        AlertParams alertParams = (AlertParams) builder.params;
        alertParams.cancelable = false;

        alertParams.positiveButtonText = dialogArgs.positiveButton;
        // One listener serves both buttons; DialogInterface.OnClickListener receives which button
        // was pressed, so it can tell them apart.
        alertParams.positiveButtonListener = clickListener;
        alertParams.negativeButtonText = dialogArgs.negativeButton;
        alertParams.negativeButtonListener = clickListener;
        alertParams.message = dialogArgs.rationaleMessage;

        return builder.create();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

}
