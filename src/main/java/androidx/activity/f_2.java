/*
 * Runs one of several tasks chosen by an integer code; code 13 shows a non-cancelable alert on the
 * held Activity using the update text stored in AdHelper.
 */
package androidx.activity;

import android.app.Activity;
import android.app.AlertDialog;

import helper.AdHelper;

import rating.RatingDialogListener;

/**
 * Runnable shared by several unrelated tasks; the task type chooses what {@link #run()} does
 * with the target object.
 */
public final class f_2 implements Runnable {
    public final int a;
    public final Object b;

    public f_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void run() {
        // Any code other than 13 falls through and does nothing.
        switch (a) {
            case 13: {
                // The cast throws ClassCastException if b is not an Activity.
                Activity activity = (Activity) this.b;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(AdHelper.updateMessage);
                builder.setTitle(AdHelper.updateTitle);
                builder.setPositiveButton(AdHelper.updateConfirmText, new RatingDialogListener(2));
                // Back presses and outside taps cannot dismiss the dialog, so it closes through
                // its confirm button.
                builder.setCancelable(false);
                builder.create().show();
                return;
            }
        }
    }
}
