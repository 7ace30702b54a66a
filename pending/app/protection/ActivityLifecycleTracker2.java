/*
 * Tracks which activities are started, using lifecycle callbacks and static state. Other code,
 * such as ThreatQueryScheduler, reads noActivities to tell whether the app has a started activity.
 * onActivityStarted adds a weak reference to the activity. When the app goes from no activities to
 * some, outside a configuration change, it asks AppProtection for partial antivirus
 * initialization, or sets pendingInit if AppProtection is not yet initialized so runPendingCheck
 * can retry. onActivityStopped removes the activity and sets noActivities when the set empties.
 * init must supply appContext before a start, or the start path just clears pendingInit.
 */
package app.protection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.braladex.android.antimalware.callbacks.ForegroundObserverStarter;
import com.braladex.android.appprotection.AppProtection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

public final class ActivityLifecycleTracker2 implements ActivityCallbacks {
    public static boolean resumed;
    public static boolean activityStarted;
    public static boolean firstLaunch;
    public static boolean changingConfig;
    public static boolean firstActivityCreated;
    public static boolean noActivities;
    @Nullable
    public static Context appContext;
    /**
     * Five minutes, set in the static block. A foreground start more than this long after
     * lastCheckTime calls runCheck(false).
     */
    public static final long sessionTimeoutMs;
    @NotNull
    public static final LinkedHashSet startedActivities;
    public static long lastCheckTime;
    @NotNull
    public static final ConfigNode logger;
    @NotNull
    public static final ActivityLifecycleTracker2 INSTANCE;
    /**
     * Set when a foreground start found AppProtection uninitialized. It stays true until
     * runPendingCheck or a later start manages the initialization.
     */
    public static boolean pendingInit;

    @Override
    public void runPendingCheck() {
        if (pendingInit) {
            if (appContext != null) {
                if (!AppProtection.Companion.getInstance().isInitialized()) {
                    pendingInit = true;
                    return;
                }
                AppProtection.Companion.getInstance().initializeAntivirus(com.braladex.android.appprotection.AppProtection.AntivirusInitializationRequirement.PARTIALLY_INITIALIZED, ForegroundObserverStarter.INSTANCE);
            }
            pendingInit = false;
        }
    }

    @Override
    public void init(@NotNull Context context, WeakReference weakReference) {
        appContext = context;
    }

    public static void runCheck(boolean isFirstLaunch) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        activityStarted = true;
        resumed = false;
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        activityStarted = true;
        // WeakReference keeps Object identity equality, so remove(activity) would never match an
        // entry. The loop compares referents by identity instead and also drops entries whose
        // activity has been collected.
        Iterator iter = startedActivities.iterator();

        while (iter.hasNext()) {
            WeakReference ref = (WeakReference) iter.next();
            if (ref.get() == null) {
                iter.remove();
            } else if (ref.get() == activity) {
                iter.remove();
            }
        }

        // Rotation stops an activity only to recreate it. Example: a lone activity rotates, the
        // set empties, changingConfig is true, and noActivities stays false. On the restart
        // changingConfig is still true, so the init and timing block is skipped.
        changingConfig = activity.isChangingConfigurations();
        startedActivities.size();
        if (startedActivities.size() == 0 && !changingConfig) {
            noActivities = true;
        }
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        activityStarted = true;
        startedActivities.add(new WeakReference(activity));
        startedActivities.size();
        if (startedActivities.size() > 0 && !changingConfig) {
            boolean wasNoActivities = noActivities;
            noActivities = false;
            // Only a move from the background, where noActivities was true, triggers
            // initialization. Later starts while already in the foreground skip it.
            if (wasNoActivities) {
                Context context = appContext;
                if (context != null) {
                    if (!AppProtection.Companion.getInstance().isInitialized()) {
                        pendingInit = true;
                    } else {
                        AppProtection.Companion.getInstance().initializeAntivirus(com.braladex.android.appprotection.AppProtection.AntivirusInitializationRequirement.PARTIALLY_INITIALIZED, ForegroundObserverStarter.INSTANCE);
                        pendingInit = false;
                    }
                } else {
                    pendingInit = false;
                }
            }

            // firstLaunch is true only after the first onActivityCreated. Example: lastCheckTime
            // at 100000 ms and a start at 450000 ms gives a gap of 350000, which exceeds 300000,
            // so runCheck(false) runs. A gap of 200000 would not.
            if (firstLaunch) {
                runCheck(true);
            } else {
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - lastCheckTime > sessionTimeoutMs) {
                    runCheck(false);
                }
            }

            // Refreshed on every qualifying start, whether or not a check ran. The timeout
            // therefore measures time since the last foreground start.
            lastCheckTime = SystemClock.elapsedRealtime();
        }

        // Once any activity has been created, firstActivityCreated is true, so this clears
        // firstLaunch after the first start.
        firstLaunch = !firstActivityCreated;
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        activityStarted = true;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
        activityStarted = true;
        firstLaunch = !firstActivityCreated;
        firstActivityCreated = true;
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        activityStarted = true;
        resumed = true;
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle state) {
    }

    static {
        sessionTimeoutMs = TimeUnit.MINUTES.toMillis(5L);
        // Starts true so that the very first activity start counts as a move to the foreground and
        // triggers initialization.
        noActivities = true;
        startedActivities = new LinkedHashSet();
        lastCheckTime = SystemClock.elapsedRealtime();
        logger = new ConfigNode("ALM", AppProtection.Companion.getLogConfig());
        INSTANCE = new ActivityLifecycleTracker2();
    }
}
