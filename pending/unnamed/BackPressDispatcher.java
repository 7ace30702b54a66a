package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.ui.lifecycle.BackPressHandler;

/**
 * The back-press handlers of one activity (its attached fragments that handle back), asked in the
 * order they were registered.
 */
public final class BackPressDispatcher {

	private static final Map<Activity, BackPressDispatcher> dispatchers = new WeakHashMap<Activity, BackPressDispatcher>();

	private final List<WeakReference<BackPressHandler>> handlers = new ArrayList<WeakReference<BackPressHandler>>();

	private BackPressDispatcher() {
	}

	public static synchronized BackPressDispatcher of(Activity activity) {
		BackPressDispatcher dispatcher = dispatchers.get(activity);
		if (dispatcher == null) {
			dispatcher = new BackPressDispatcher();
			dispatchers.put(activity, dispatcher);
		}
		return dispatcher;
	}

	public void register(BackPressHandler handler) {
		handlers.add(new WeakReference<BackPressHandler>(handler));
	}

	/**
	 * True when a registered handler consumed the press; the handlers after it are not asked.
	 */
	public boolean handleBackPress() {
		for (WeakReference<BackPressHandler> reference : new ArrayList<WeakReference<BackPressHandler>>(handlers)) {
			BackPressHandler handler = reference.get();
			if (handler != null && handler.handlesBackPress()) {
				return true;
			}
		}
		return false;
	}
}
