/*
 * Tracks the activity most recently created or resumed, for code that needs a current Activity,
 * and clears it when that activity is destroyed.
 */
package app.lib.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static volatile AppLifecycleCallbacks instance;

    public Application application;
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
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
        // Clears only if the destroyed activity is the tracked one, so finishing an older activity
        // keeps the current reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
