package rm.aa.adremover;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Finishes every activity whose class name is in the application's list store.
 */
public final class ActivityBlocker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (BlockedActivities.getInstance().names.contains(activity.getClass().getName())) {
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
