/*
 * Registers one shared activity-lifecycle dispatcher with the Application the first time init
 * runs, then passes the context and activity reference on to every listed module on each call.
 * onEvent forwards the ShutdownHook event to the same modules in list order.
 */
package app.protection;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class AppLifecycleInit implements ShutdownHook {
    /**
     * Set after the first init whether or not the context was an Application, so a later call that
     * does pass an Application will not register the dispatcher.
     */
    public static volatile boolean initialized;
    public static final List<ActivityCallbacks> modules = kotlin.collections.w_2.p(new ActivityCallbacks[]{ActivityLifecycleTracker.INSTANCE, ActivityLifecycleTracker2.instance});
    public static final ActivityLifecycleDispatcher activityCallbacks = new ActivityLifecycleDispatcher();
    public static final AppLifecycleInit instance = new AppLifecycleInit();

    public static void init(Context context, WeakReference activityProvider) {
        if (!initialized) {
            Application app = context instanceof Application ? (Application) context : null;
            if (app != null) {
                app.registerActivityLifecycleCallbacks(activityCallbacks);
            }
            initialized = true;
        }
        Iterator iterator = modules.iterator();
        while (iterator.hasNext() ) {
            ((ActivityCallbacks) iterator.next()).init(context, activityProvider);
        }
    }

    @Override
    public final void onEvent() {
        Iterator iter = modules.iterator();
        while (iter.hasNext() ) {
            ((ActivityCallbacks) iter.next()).onEvent();
        }
    }
}
