package game;

import android.app.Activity;

/**
 * The game's activity as the rating prompt sees it.
 */
public abstract class GameHost {
    public static Activity activity;

    /** Shows the rating dialog at once. */
    public static void showEvaluate() {
        activity.runOnUiThread(new GameTask(1));
    }

    /** Tells the engine that the player is done with the rating prompt. */
    public static void onEvaluateFinished() {
        androidx.media.app.bridge.p_2.SendMessage2Cpp("onEvaluateFinished", "");
    }
}
