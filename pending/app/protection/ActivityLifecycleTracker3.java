/*
 * Handles activity lifecycle callbacks on behalf of an AccessibilityMonitor, and only creation and
 * destruction do anything. On creation, when the monitor's accessibility option is enabled, the
 * activity goes to the monitor's callbacks and serviceActive is set from whether trusted services
 * exist; when they do, the activity is also hidden. On destruction the activity is always
 * forwarded to the callbacks.
 */
package app.protection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {
    public final AccessibilityMonitor monitor;

    public ActivityLifecycleTracker3(AccessibilityMonitor accessibilityMonitor) {
        this.monitor = accessibilityMonitor;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.monitor.log.getClass();
        // While the option is off, creation does nothing: the callback is skipped and
        // serviceActive keeps its previous value.
        if (this.monitor.config.getAccessibilityOptions().isEnabled()) {
            this.monitor.callbacks.onCreated(activity);
            // An empty trusted-service list clears the flag and leaves the activity visible; a
            // non-empty one sets the flag before hideActivity runs.
            if (this.monitor.getServiceLists().trustedServices.isEmpty()) {
                this.monitor.serviceActive = false;
                return;
            }
            AccessibilityMonitor accessibilityMonitor = this.monitor;
            accessibilityMonitor.serviceActive = true;
            accessibilityMonitor.log.getClass();
            this.monitor.hideActivity(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.monitor.callbacks.onDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
