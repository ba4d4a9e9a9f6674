package game;

import android.app.Activity;

import java.util.Date;

/**
 * First-launch records and the return channel.
 */
public abstract class GameConfig {
    public static Activity activity;
    public static boolean trackReturnChannel = false;
    public static String returnChannel = "";
    public static int firstVersionCode = 0;
    /** Whole UTC days since the epoch of the first login. */
    public static long clientLoginDay = 0;

    /** Whole days from the first login day to today; 0 on that day. */
    public static int getCurIntervalLoginDay() {
        return (int) ((((new Date().getTime() / 1000) / 60) / 60) / 24 - clientLoginDay);
    }
}
