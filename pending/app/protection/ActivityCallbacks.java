/*
 * Combines the platform activity lifecycle callbacks with LifecycleComponent and adds an init step
 * taking a context and a weakly held activity.
 */
package app.protection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks, LifecycleComponent {
    void init(Context context, WeakReference<Activity> weakReference);
}
