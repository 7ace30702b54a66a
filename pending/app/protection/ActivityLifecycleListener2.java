/*
 * Forwards activity lifecycle events to a ScreenCaptureDetector. An activity is tracked and gets a
 * capture callback while it is between started and stopped or destroyed. Created, resumed, paused
 * and save-state events do nothing.
 */
package app.protection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener2 implements Application.ActivityLifecycleCallbacks {
    public final ScreenCaptureDetector delegate;

    public ActivityLifecycleListener2(final ScreenCaptureDetector detector) {
        this.delegate = detector;
    }

    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }

    public final void onActivityStarted(final Activity activity) {
        final ScreenCaptureDetector detector = this.delegate;
        ScreenCaptureDetector.logger.getClass();
        // The activity is tracked before its callback is registered. The stop and destroy handlers
        // undo these two steps in reverse order.
        detector.activityTracker.trackActivity(activity);
        detector.registerCaptureCallback(activity);
    }

    public final void onActivityResumed(final Activity activity) {
    }

    public final void onActivityPaused(final Activity activity) {
    }

    public final void onActivityStopped(final Activity activity) {
        final ScreenCaptureDetector detector = this.delegate;
        detector.unregisterCaptureCallback(activity);
        detector.activityTracker.untrackActivity(activity);
    }

    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }

    /**
     * This repeats the stop handler's cleanup. When both events fire for one activity,
     * unregisterCaptureCallback and untrackActivity run twice for it.
     */
    public final void onActivityDestroyed(final Activity activity) {
        final ScreenCaptureDetector detector = this.delegate;
        detector.unregisterCaptureCallback(activity);
        detector.activityTracker.untrackActivity(activity);
    }
}
