/*
 * Marks activity windows with FLAG_SECURE so Android keeps their content out of screenshots and
 * non-secure displays. start() registers lifecycle callbacks when the context is an Application,
 * copies the tracker's existing activities into blockRegistry, visits each with Q5_2, and then
 * subscribes the observer to ActivityLifecycleTracker.
 */
package app.protection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.rasp.detection.RaspConfig;
import app.rasp.detection.RaspManager;

import com.braladex.android.antimalware.callbacks.M5_2;
import com.braladex.android.antimalware.callbacks.N5_2;
import com.braladex.android.antimalware.callbacks.O5_2;
import com.braladex.android.antimalware.callbacks.P5_2;
import com.braladex.android.antimalware.callbacks.Q5_2;
import com.braladex.android.antimalware.callbacks.LifecycleState;

public final class ScreenshotBlocker {

    public final Context context;
    public final RaspConfig config;
    public final Logger log;
    public final ActivityRefSet blockRegistry;
    public final ActivityTrackerObserver observer;
    public final ActivityLifecycleListener callbacks;
    /**
     * Guards start() so that registration happens once; it is set only after the existing
     * activities have been visited.
     */
    public boolean registered;

    public ScreenshotBlocker(@NonNull Context context, @NonNull RaspConfig config) {
        this.context = context;
        this.config = config;
        this.log = new Logger("ScshtBl", RaspManager.Companion.getTag());
        this.blockRegistry = new ActivityRefSet();
        this.observer = new ActivityTrackerObserver(
                log,
                LifecycleState.EXISTING,
                new M5_2(this),
                new N5_2(this),
                new O5_2(this),
                new P5_2(this)
        );
        this.callbacks = new ActivityLifecycleListener(this);
    }

    public static void setSecureFlag(@NonNull Activity activity) {
        if (activity.isDestroyed()) return;
        // The mask limits the change to the FLAG_SECURE bit, so other window flags keep their
        // values.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void clearSecureFlag(@NonNull Activity activity) {
        if (activity.isDestroyed()) return;
        // A value of 0 under the FLAG_SECURE mask clears only that bit.
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void register() {
        ActivityRefSet existing = ActivityLifecycleTracker.getTracker(LifecycleState.EXISTING);
        existing.size();
        blockRegistry.size();
        blockRegistry.addAll(existing);
    }

    /**
     * Being synchronized, together with the registered check, keeps concurrent or repeated calls
     * from adding the callbacks and observer twice.
     */
    public synchronized void start() {
        if (registered) return;

        // Only an Application can register activity lifecycle callbacks, so any other context
        // skips this step.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(callbacks);
        }
        register();

        blockRegistry.forEachActivity(new Q5_2(this));
        registered = true;
        ActivityLifecycleTracker.INSTANCE.addListener(observer);
    }

    public void secureActivity(@NonNull Activity activity) {
        // runOnUiThread runs the change at once on the UI thread and posts it otherwise, since
        // window flags belong to that thread.
        activity.runOnUiThread(() -> setSecureFlag(activity));
    }

    public void unsecureActivity(@NonNull Activity activity) {
        activity.runOnUiThread(() -> clearSecureFlag(activity));
    }
}
