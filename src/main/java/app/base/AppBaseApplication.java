/*
 * Sets up the application process: it installs multidex support when the helper reports it is not
 * yet installed, and then works out in onCreate whether the current process is the app's main
 * process. SDK initialization and AppMetrica activation happen only in that main process, while
 * the lifecycle tracker and the screen-off receiver are registered in every process. A background
 * flag is kept on the instance, set once by onTrimMemory and readable or writable through static
 * accessors.
 */
package app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import androidx.media.app.bridge.p_2;

import receiver.ScreenOffReceiver;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.io.File;
import java.util.List;

import multidex.MultiDexHelper;
import sdk.SdkInitializer;

public abstract class AppBaseApplication extends Application {

    /**
     * Starts false; setBackgroundState can clear it again, which lets onTrimMemory send the
     * background message once more.
     */
    private boolean isBackground = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (!MultiDexHelper.installed) {
            ApplicationInfo appInfo = null;
            try {
                // If getApplicationInfo throws, appInfo stays null and installation is silently
                // skipped rather than failing.
                try {
                    appInfo = getApplicationInfo();
                }
                catch (RuntimeException ignored) {
                }

                if (appInfo != null) {
                    MultiDexHelper.install(this,
                            new File(appInfo.sourceDir),
                            new File(appInfo.dataDir));
                }
            }
            catch (Exception e) {
                // Any install failure aborts startup, keeping only the original exception's
                // message.
                throw new RuntimeException(
                        "MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    public AppBaseApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            final ActivityManager manager = (ActivityManager) getSystemService("activity");
            // Defaults to false, so if the service is missing or no entry matches this pid, the
            // SDKs stay uninitialized.
            boolean isPrimaryProcess = false;
            if (manager != null) {
                final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                final String mainProcessName = getApplicationInfo().processName;
                final int myPid = Process.myPid();
                for (final ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == myPid) {
                        // A process started with a ':suffix' name differs from the manifest
                        // default and counts as secondary.
                        isPrimaryProcess = info.processName.equals(mainProcessName);
                        break;
                    }
                }
            }
            // SDKs are initialized only in the main process
            if (isPrimaryProcess) {
                SdkInitializer.initialize(this);

                AppMetricaConfig cfg = AppMetricaConfig
                        .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                        .withCrashReporting(false)
                        .build();
                AppMetrica.activate(this.getApplicationContext(), cfg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Forces AsyncTask to load and initialize on the thread running onCreate; failure is
            // only printed.
            Class.forName("android.os.AsyncTask");
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));

        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        BroadcastReceiver mReceiver = new ScreenOffReceiver(this, 3);
        registerReceiver(mReceiver, filter);
    }

    public boolean isBackground() {
        return isBackground;
    }

    public static void setBackgroundState(AppBaseApplication app, boolean state) {
        app.isBackground = state;
    }

    public static boolean getBackgroundState(AppBaseApplication app) {
        return app.isBackground;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the first qualifying trim sends the message; later ones are ignored while the flag
        // stays true.
        if ((level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_COMPLETE ||
                level == TRIM_MEMORY_MODERATE || level == TRIM_MEMORY_BACKGROUND) && !isBackground) {
            isBackground = true;
            p_2.SendMessage2Cpp("applicationEnterBackground", "");
        }

        // Runs on every trim from API 26 on, whatever the level; a memory class of 256 yields
        // "256m".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final ActivityManager am = (ActivityManager) this.getSystemService("activity");
            System.setProperty("java.max-heap-size", am.getMemoryClass() + "m");
        }
    }
}
