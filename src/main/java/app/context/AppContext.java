package app.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The SDK's contexts: the application, the activity on top and the one resumed. Nobody hands it the
 * Application, so it asks the process for it (ActivityThread.currentApplication(), already set while
 * Application.onCreate runs) and from then on follows the activities itself through activity
 * lifecycle callbacks. Each getter first makes sure it follows the current Application.
 */
public final class AppContext {
    /**
     * Null until the first getter runs; once set, it is the Application the callbacks are
     * registered on.
     */
    private static Application application = null;
    // Live activities, the most recently resumed (or, before any resume, created) last.
    private static final ArrayList<Activity> activities = new ArrayList<>();
    private static Activity currentActivity = null;

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (AppContext.class) {
                // Removing first keeps each activity in the list once; created or resumed, it
                // moves to the end, where getTopActivity reads it.
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (AppContext.class) {
                activities.remove(activity);
                activities.add(activity);
                currentActivity = activity;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (AppContext.class) {
                // A pause from an activity that is no longer current leaves the newer current one
                // in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AppContext.class) {
                // Dropping destroyed activities means the top is always a live activity; an
                // activity stays listed from creation or resume until destruction.
                activities.remove(activity);
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        }
    };

    private AppContext() {
    }

    /**
     * Locks AppContext.class, the same lock the callbacks take, so the list and both fields change
     * together.
     */
    private static synchronized Application application() {
        Application current;
        try {
            // Reflection failures become an unchecked IllegalStateException, so the getters
            // declare none.
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A new Application drops the old one's activities and gets the callbacks; activities
        // created before this call are tracked only from their next resume.
        if (current != application) {
            application = current;
            activities.clear();
            currentActivity = null;
            current.registerActivityLifecycleCallbacks(callbacks);
        }
        return application;
    }

    public static Context getApplicationContext() {
        return application();
    }

    /**
     * The live activity resumed last, or null when none lives.
     */
    public static synchronized Activity getTopActivity() {
        application();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity resumed now, or null.
     */
    public static synchronized Activity getCurrentActivity() {
        application();
        return currentActivity;
    }

    /**
     * A live activity (the top one), or the application when none lives yet.
     */
    public static Context getActivity() {
        Activity top = getTopActivity();
        return top != null ? top : application();
    }

    /**
     * The context to start screens and read preferences from: the top activity, or the application.
     */
    public static Context getContext() {
        return getActivity();
    }
}
