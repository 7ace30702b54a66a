/*
 * Registers an activity lifecycle tracker on the application and forwards what it reports to the
 * MetricsReporter singleton. Screen metrics go to report and text messages go to log. The instance
 * passes itself to the tracker twice, once for each role.
 */
package app.logging2;

import android.app.Application;

import app.util.android.ScreenMetrics;
import app.metrics.ScreenMetricsListener;
import app.reporting.MetricsReporter;
import eu.pelravex.vas.actions.ActivityRegistry;

public class ActivityMetricsLogger implements MessageLogger, ScreenMetricsListener {
    private ActivityLifecycleTracker lifecycleCallbacks;

    @Override
    public void onScreenMetrics(ScreenMetrics metrics) {
        MetricsReporter.getInstance().report(metrics);
    }

    @Override
    public void log(String message) {
        MetricsReporter.getInstance().log(message);
    }

    public void registerCallbacks(Application context) {
        // Pair each call with unregisterCallbacks. A second call overwrites the field, and
        // unregisterCallbacks removes only the tracker stored last.
        lifecycleCallbacks = new ActivityLifecycleTracker(new ActivityRegistry(),
                this, new WindowMetricsFactory(), this);
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregisterCallbacks(Application context) {
        // Unregistering is a no-op if nothing was registered or it already ran. Clearing the field
        // keeps a repeat call from unregistering twice.
        if (lifecycleCallbacks != null) {
            context.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
