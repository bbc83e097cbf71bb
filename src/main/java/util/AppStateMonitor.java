/*
 * Counts the started activities through the application's lifecycle callbacks and reports only the
 * edges: the count leaving zero is the foreground, and the count returning to zero is the
 * background. Only the started and stopped callbacks do anything.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells a listener when the app comes to the foreground (its first activity starts) and when it
 * goes to the background (its last started activity stops).
 */
public class AppStateMonitor {

    public interface StateListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Activities started and not yet stopped; Android delivers lifecycle callbacks on the main
     * thread.
     */
    private int started;

    public void register(Application application, StateListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment tests the old value, so only the start that takes the count from
                // 0 to 1 reports. When one activity opens another, the new one starts before the
                // old one stops, so the count never touches zero.
                if (started++ == 0) listener.onForeground();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement tests the new value, so the stop that takes the count from 1 to 0
                // reports.
                if (--started == 0) listener.onBackground();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
