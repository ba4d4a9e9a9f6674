/*
 * Checks what starting the application does: the main process installs multidex, initialises the
 * SDKs and AppMetrica and registers a screen-off receiver, while a ":remote" process does only
 * multidex and the receiver. Static flags and the shared blocked-activity list are reset before
 * each test so each start is seen fresh. Other tests cover activities listed by name being
 * finished at create, and the background notice sent to native code on trim-memory callbacks, with
 * the heap-size property recorded on each trim.
 */
package rm.aa.adremover;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Process;

import io.appmetrica.analytics.AppMetrica;

import multidex.MultiDexHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import receiver.ScreenOffReceiver;
import sdk.SdkInitializer;
import testsupport.GameTest;
import testsupport.NativeCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Application start and the background notice. */
public class ApplicationStartTest extends GameTest {
    private static final String BACKGROUND = "SendMessage2Cpp(applicationEnterBackground,)";
    /**
     * The singleton's live list, so adding a name here takes effect for activities created later
     * in the test.
     */
    private final List<String> hiddenList = BlockedActivities.getInstance().names;

    @Before
    public void freshStart() {
        MultiDexHelper.installed = false;
        SdkInitializer.initialized = false;
        AppMetrica.config = null;
        // Left-over names would finish unrelated activities in later tests, so the list is cleared
        // before and after.
        hiddenList.clear();
    }

    @After
    public void clearHiddenList() {
        hiddenList.clear();
    }

    /** Starts a new RMApplication on the test's base context, as the system does for a process. */
    private static RMApplication startApplication() {
        RMApplication app = new RMApplication();
        // Attaching the Robolectric application's base context gives the new instance the same
        // package and system services.
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    private static boolean screenOffReceiverRegistered(Context app) {
        // Matches only a ScreenOffReceiver bound to the given application and filtering
        // SCREEN_OFF.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w ->
                w.broadcastReceiver instanceof ScreenOffReceiver r && r.context == app
                        && w.intentFilter.hasAction("android.intent.action.SCREEN_OFF"));
    }

    @Test
    public void mainProcessStartInstallsMultidexSetsUpSdksAndRegistersReceiver() {
        RMApplication app = startApplication();

        assertTrue(RuntimeEnvironment.getApplication() instanceof RMApplication);
        assertTrue(MultiDexHelper.installed);
        assertTrue(SdkInitializer.initialized);
        assertTrue(AppMetrica.config != null);
        assertTrue(screenOffReceiverRegistered(app));
        assertTrue(hiddenList.isEmpty());
    }

    @Test
    public void otherProcessSkipsSdkSetUp() {
        // The current pid mapped to "<package>:remote", so the start sees itself running outside
        // the main process.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName() + ":remote", Process.myPid(), null);
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(manager).setProcesses(List.of(info));

        RMApplication app = startApplication();

        assertFalse(SdkInitializer.initialized);
        assertNull(AppMetrica.config);
        assertTrue(MultiDexHelper.installed);
        assertTrue(screenOffReceiverRegistered(app));
    }

    @Test
    public void activityNamedInHiddenListIsFinishedAtCreate() {
        hiddenList.add(Activity.class.getName());

        assertTrue(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
        hiddenList.clear();
        assertFalse(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
    }

    @Test
    public void backgroundNoticeGoesOnceUntilAnActivityResumes() {
        Application app = RuntimeEnvironment.getApplication();

        // Two UI_HIDDEN trims in a row send one notice: the second is suppressed until an activity
        // resumes.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(List.of(BACKGROUND), NativeCalls.calls);

        Robolectric.buildActivity(Activity.class).setup();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(List.of(BACKGROUND, BACKGROUND), NativeCalls.calls);
    }

    @Test
    public void onlyBackgroundTrimLevelsSendTheNoticeAndEachRecordsHeapSize() {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so the later assertion cannot pass on a value set by an earlier test.
        System.clearProperty("java.max-heap-size");

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertTrue(NativeCalls.calls.isEmpty());
        int memoryClass = app.getSystemService(ActivityManager.class).getMemoryClass();
        // RUNNING_LOW sends no notice but still records the heap size; for a memory class of 16
        // the property reads "16m".
        assertEquals(memoryClass + "m", System.getProperty("java.max-heap-size"));

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(List.of(BACKGROUND), NativeCalls.calls);
    }
}
