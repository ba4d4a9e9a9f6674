package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Clears the application's background flag whenever one of its activities resumes, so the next
 * trim can report the background again.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final AppBaseApplication app;

    public ActivityLifecycleTracker(AppBaseApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppBaseApplication.setBackgroundState(app, false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
