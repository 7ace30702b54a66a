/*
 * Detects screen captures of the app's activities. It registers an Activity.ScreenCaptureCallback
 * on each tracked activity and reports each capture through onCaptureDetected with the activity's
 * class name. The first start call registers lifecycle callbacks when the context is an
 * Application, copies the activities that ActivityLifecycleTracker holds as STARTED, registers a
 * callback on each, and adds the observer to the shared tracker. callbackStore keeps each callback
 * per activity, so unregisterCaptureCallback can hand the same instance back. Callbacks run on the
 * supplied executor.
 */
package app.protection;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import app.rasp.detection.RaspManager;

import com.braladex.android.antimalware.callbacks.CaptureCallbackRegistrar;
import com.braladex.android.antimalware.callbacks.LifecycleState;
import com.braladex.android.antimalware.callbacks.RegisterScreenshotDetectionFunction;
import com.braladex.android.antimalware.callbacks.ScreenshotCapturedFunction;
import com.braladex.android.antimalware.callbacks.ScreenshotDetectionRegistrar;
import com.braladex.android.antimalware.callbacks.StartedActivitySetProperty;
import com.braladex.android.antimalware.callbacks.UnregisterScreenshotDetectionFunction;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScreenCaptureDetector extends EventListener implements PolicyMarker {
   public static final ConfigNode logger = new ConfigNode("ScshtDt", RaspManager.Companion.getTag());
   public final Context context;
   public final ScheduledThreadPoolExecutor executor;
   public boolean registered;
   public final ActivityRefSet activityTracker;
   public final ActivityValueMap callbackStore;
   public final ScanCallbacks2 observer;
   public final ActivityLifecycleListener2 lifecycleCallbacks;

   public ScreenCaptureDetector(Context context, ScheduledThreadPoolExecutor executor) {
      this.context = context;
      this.executor = executor;
      this.activityTracker = new ActivityRefSet();
      this.callbackStore = new ActivityValueMap();
      this.observer = new ScanCallbacks2(
         logger,
         LifecycleState.STARTED,
         new ScreenshotDetectionRegistrar(this),
         new UnregisterScreenshotDetectionFunction(this),
         new RegisterScreenshotDetectionFunction(this),
         new StartedActivitySetProperty(this)
      );
      this.lifecycleCallbacks = new ActivityLifecycleListener2(this);
   }

   /**
    * Static, so the lambda built in registerCaptureCallback captures only the component name and
    * this detector, not the activity itself.
    */
   public static final void onScreenCaptured(ComponentName activityName, ScreenCaptureDetector detector) {
      detector.onCaptureDetected(activityName.getClassName(), ScreenshotCapturedFunction.INSTANCE);
   }

   @Override
   public final synchronized void start() {
      if (!this.registered) {
         Context appContext = this.context;
         // A context that isn't an Application skips lifecycle registration, but the remaining
         // steps still run.
         Application app = appContext instanceof Application ? (Application) appContext : null;
         if (app != null) {
            app.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
         }

         this.startTracking();
         this.activityTracker.forEachActivity(new CaptureCallbackRegistrar(this));
         // Set only after registration, and the method is synchronized, so any later start call
         // does nothing.
         this.registered = true;
         ActivityLifecycleTracker.INSTANCE.addListener(this.observer);
      }
   }

   public final void startTracking() {
      ActivityRefSet inScreen = ActivityLifecycleTracker.getTracker(LifecycleState.STARTED);
      // Both sets are pruned with removeCleared before addAll, so this detector's set gains only
      // what the shared STARTED set still holds.
      inScreen.removeCleared();
      this.activityTracker.removeCleared();
      this.activityTracker.addAll(inScreen);
   }

   public final void registerCaptureCallback(Activity activity) {
      ComponentName activityName = activity.getComponentName();
      Activity.ScreenCaptureCallback callback = () -> onScreenCaptured(activityName, this);
      // The callback is stored before registering, so it stays in callbackStore even if
      // registration throws, and a later unregister will still try to remove it.
      this.callbackStore.putForActivity(activity, callback);

      try {
         // Any exception is swallowed, and that activity then reports no captures.
         activity.registerScreenCaptureCallback(this.executor, callback);
      } catch (Exception e) {
         // registration failures are ignored
      }
   }

   public final void unregisterCaptureCallback(Activity activity) {
      // A null result means no callback was stored for this activity, so nothing is unregistered.
      Activity.ScreenCaptureCallback cb = (Activity.ScreenCaptureCallback) this.callbackStore.removeForActivity(activity);
      if (cb != null) {
         try {
            activity.unregisterScreenCaptureCallback(cb);
         } catch (Exception e) {
            // unregistration failures are ignored
         }
      }
   }
}
