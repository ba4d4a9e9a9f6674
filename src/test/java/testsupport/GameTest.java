package testsupport;

import android.os.Looper;

import app.util.AppUtils;
import app.utils.AdConfig;
import app.utils.AppHelper;

import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.o_2;
import com.facebook.f_2;
import com.facebook.l0_2;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import game.GameConfig;
import game.pixelpals.bubbleshooter.Dragon;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import social.FbAnalyticsState;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that launch the game. One process runs every test, so the static state the
 * app keeps for a process is set back to a fresh start before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<Dragon> controller;
    protected Dragon dragon;

    @Before
    public final void freshProcess() {
        NativeCalls.calls.clear();
        FirebaseAnalytics.getInstance(null).events.clear();
        FbAnalyticsState.facebookEnabled = false;
        FbAnalyticsState.pendingStart = false;
        FbAnalyticsState.friendNameList = "";
        GameConfig.firstVersionCode = 0;
        GameConfig.clientLoginDay = 0;
        GameConfig.returnChannel = "";
        AppUtils.userUuid = "";
        AppUtils.networkConnected = false;
        AppHelper.retryCount = 0;
        AppHelper.pendingItems.clear();
        AdConfig.lastTime = -1;
        AdConfig.adParameters = new JSONObject();
        AdConfig.cache.clear();
        AdUtils.controllers().clear();
        AdUtils.providers().clear();
        o_2.c = false;
        f_2.f.a = null;
        l0_2.d.c = null;
        MobileAds.nextLoadError = null;
        MobileAds.closeEarly = false;
        MobileAds.paidValueMicros = 0;
    }

    /** Launches Dragon as the launcher would: create, start, resume. */
    protected Dragon launch() {
        controller = Robolectric.buildActivity(Dragon.class).setup();
        dragon = controller.get();
        return dragon;
    }

    /** Runs what is posted to the main looper, which is also the engine's GL thread here. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Firebase events logged under a name. */
    protected static List<FirebaseAnalytics.LoggedEvent> events(String name) {
        return FirebaseAnalytics.getInstance(null).events.stream().filter(e -> e.name.equals(name)).toList();
    }
}
