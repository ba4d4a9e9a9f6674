package game;

import android.app.AlertDialog;
import android.net.Uri;

import com.facebook.login.u_2;
import com.facebook.share.model.ShareLinkContent;
import com.pixelpals.bubbledino.R;

import rating.RatingDialogListener;

import social.FbAnalyticsState;

/**
 * kind picks the task: 1 the rating dialog, 2 the ad declaration, 3 the Facebook log-in, 4 a
 * Facebook share of the game's store page. 5, 6 and 7 are background steps of the launch and
 * the level check; nothing is left for them to do here.
 */
public final class GameTask implements Runnable {
    public final int kind;

    public GameTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                new AlertDialog.Builder(GameHost.activity)
                        .setTitle(R.string.rate_title)
                        .setMessage(R.string.rate_message)
                        .setPositiveButton(R.string.rate_now, new RatingDialogListener(2))
                        .setNeutralButton(R.string.rate_later, new RatingDialogListener(1))
                        .setNegativeButton(R.string.rate_never, new RatingDialogListener(0))
                        .setCancelable(false)
                        .show();
                return;
            case 2:
                new AlertDialog.Builder(GameHost.activity)
                        .setTitle(R.string.ad_declare_title)
                        .setMessage(R.string.ad_declare_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            case 3:
                u_2.a().b(FbAnalyticsState.activity);
                return;
            case 4:
                Uri link = Uri.parse("http://play.google.com/store/apps/details?id=" + FbAnalyticsState.activity.getPackageName());
                FbAnalyticsState.shareDialog.show(new ShareLinkContent(link));
                return;
            default:
        }
    }
}
