/*
 * Fans each Android activity lifecycle event out to every ActivityCallbacks object held in the
 * shared LifecycleRegistry.callbacks collection. Each of the seven overrides walks that collection
 * in its iteration order and forwards the same activity, and the bundle where the platform
 * supplies one, unchanged. The dispatcher holds no state of its own, so which objects receive an
 * event depends only on what the registry contains when the event fires.
 */
package app.protection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

/**
 * Receives events only after an instance is passed to
 * Application.registerActivityLifecycleCallbacks.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The registry is read again on every event, so callbacks added later still get later
        // events. An exception from one callback stops delivery to the callbacks after it.
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivityCreated(activity, bundle);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivityDestroyed(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivityPaused(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivityResumed(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // This bundle is the one the platform persists, so callbacks may write state into it, and
        // each callback sees what earlier ones wrote.
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivityStarted(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Iterator it = LifecycleRegistry.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityCallbacks) it.next()).onActivityStopped(activity);
        }
    }
}
