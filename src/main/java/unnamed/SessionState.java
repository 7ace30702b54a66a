package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the application can show a window now. It is busy while none of its activities is
 * resumed (in the background, or between two activities); listeners hear when an activity is
 * resumed again. There is no instance until the application registers the lifecycle callbacks.
 */
public class SessionState {

	public interface Listener {
		void onIdle();
	}

	private static SessionState instance;

	private final List<Listener> listeners = new ArrayList<Listener>();
	private int resumedActivities;

	public static synchronized SessionState getInstance() {
		return instance;
	}

	public static synchronized Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
		if (instance == null) {
			instance = new SessionState();
		}
		return instance.callbacks;
	}

	public synchronized boolean isBusy() {
		return resumedActivities == 0;
	}

	public synchronized void addListener(Listener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	private void activityResumed() {
		List<Listener> idle;
		synchronized (this) {
			resumedActivities++;
			idle = new ArrayList<Listener>(listeners);
		}
		for (Listener listener : idle) {
			listener.onIdle();
		}
	}

	private synchronized void activityPaused() {
		if (resumedActivities > 0) {
			resumedActivities--;
		}
	}

	private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
			activityResumed();
		}

		@Override
		public void onActivityPaused(Activity activity) {
			activityPaused();
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	};
}
