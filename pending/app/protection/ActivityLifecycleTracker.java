/*
 * Keeps two shared sets of activities that follow Activity lifecycle callbacks. startedTracker
 * gains an activity when it is created and loses it when it is destroyed. stoppedTracker gains an
 * activity on start and loses it on stop or destroy. attach puts the activity held by the given
 * reference into both sets, so an activity that already exists when tracking begins is still
 * counted. getTracker maps a LifecycleState to one of the sets. Listeners added through
 * addListener are kept in insertion order, and resume, pause, save-state and detach change
 * nothing.
 */
package app.protection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.antimalware.callbacks.LifecycleState;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;

public final class ActivityLifecycleTracker implements ActivityCallbacks {
   public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
   public static final ConfigNode logger = new ConfigNode("AIM", AppProtection.Companion.getTag());
   public static final ActivityRefSet startedTracker = new ActivityRefSet();
   public static final ActivityRefSet stoppedTracker = new ActivityRefSet();
   public static final LinkedHashSet listeners = new LinkedHashSet<>();

   /**
    * Synchronized so that concurrent callers don't corrupt the shared LinkedHashSet; a listener
    * that is already present (by equals) is not stored twice.
    */
   public final synchronized void addListener(ActionListener listener) {
      listeners.add(listener);
   }

   @Override
   public final void attach(Context context, WeakReference activityRef) {
      Context current = (Context) activityRef.get();
      // Only an Activity is tracked; a cleared reference or a non-Activity context leaves both
      // sets unchanged.
      if (current != null && current instanceof Activity) {
         Activity activity = (Activity) current;
         startedTracker.tryAdd(activity);
         stoppedTracker.tryAdd(activity);
      }
   }

   @Override
   public final void detach() {
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      startedTracker.add(activity);
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      stoppedTracker.add(activity);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      stoppedTracker.remove(activity);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      // Removing from both sets means a destroyed activity is returned by neither tracker,
      // whichever earlier callbacks were seen.
      startedTracker.remove(activity);
      stoppedTracker.remove(activity);
   }

   public static ActivityRefSet getTracker(LifecycleState state) {
      ActivityRefSet tracker;
      // Ordinal 0 selects startedTracker and 1 selects stoppedTracker; any later LifecycleState
      // constant throws, so a new constant needs its own case here.
      switch (state.ordinal()) {
         case 0:
            tracker = startedTracker;
            break;
         case 1:
            tracker = stoppedTracker;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return tracker;
   }
}
