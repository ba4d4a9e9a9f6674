/*
 * Handles clicks on a rating prompt, choosing its behaviour from the action code fixed at
 * construction rather than from which button was pressed.
 */
package rating;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.util.AppUtils;

import app.utils.AdConfig;
import app.utils.AppHelper;

import game.GameHost;

public final class RatingDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public RatingDialogListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Action 0 records in the Cocos2dxPrefsFiles preferences that rating is finished.
                // It commits synchronously so the flag is stored before GameHost is notified and
                // the dialog closes.
                SharedPreferences.Editor edit = AppUtils.activity.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit();
                edit.putBoolean("isEvaluateFinished", true);
                edit.commit();
                GameHost.onEvaluateFinished();
                dialog.dismiss();
                return;
            case 1:
                // Action 1 only dismisses, leaving the stored flag untouched so the prompt state
                // is unchanged.
                dialog.dismiss();
                return;
            default:
                // Any other action opens the market page for the package named in the ad
                // configuration. It falls back to this app's own package name when the lookup
                // throws or returns an empty name.
                String pkgName = "";
                try {
                    pkgName = AdConfig.getAdParameter("GameVersionPackageName");
                } catch (Exception unused) {
                }
                if (pkgName.equals("")) {
                    pkgName = AppHelper.activity.getPackageName();
                }
                AppUtils.openMarket(AppHelper.activity, pkgName);
                dialog.dismiss();
                return;
        }
    }
}
