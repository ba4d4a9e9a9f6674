package game.pixelpals.bubbleshooter;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android would under Robolectric (README: mvn -q test -Dtest=Launcher): the
 * manifest's application, then Dragon through its whole lifecycle, and prints what the start
 * recorded. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        ActivityController<Dragon> controller = Robolectric.buildActivity(Dragon.class).setup();
        Dragon dragon = controller.get();
        System.out.println("application: " + dragon.getApplication().getClass().getName());
        controller.pause().stop().destroy();
        SharedPreferences prefs = dragon.getSharedPreferences("Cocos2dxPrefsFiles", 0);
        for (String key : new String[] {"ReturnFirstVersionCode", "ReturnClientLoginDay2", "NewUserUUID_LY",
                "CountryCode_LY", "whatPhone_LY", "ReturnChannel"}) {
            System.out.println(key + " = " + prefs.getAll().get(key));
        }
    }
}
