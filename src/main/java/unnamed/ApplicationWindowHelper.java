package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorrebex.android.actions.ActionCaller;
import com.dorrebex.android.actions.ActionKey;
import com.dorrebex.android.actions.SharedDataInterface;
import com.dorrebex.android.actions.impl.ActionProviderImpl;
import com.dorrebex.android.actions.impl.ExecutionTracker;
import com.google.inject.Singleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import action.provider.ExtendedActionProvider;
import actions.ActionHandler;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.finance.base.window.SimpleActivity;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.lifecycle.CreatedDispatcher;
import eu.pelravex.android.lifecycle.DestroyDispatcher;

/**
 * Application-wide services shared by all windows: its event manager, which keeps one channel
 * per event type, and the action performer and dialogs of the window in front (the activity
 * created or resumed last; the application registers {@link #getLifecycleCallbacks()}).
 */
@Singleton
public class ApplicationWindowHelper {

	private final EventManager eventManager = new EventManager();

	public EventManager getEventManager() {
		return eventManager;
	}

	public EventManager getEventBus() {
		return eventManager;
	}

	private static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
	private static final Map<SimpleWindow, Performer> performers = new WeakHashMap<SimpleWindow, Performer>();

	/**
	 * Runs actions for the window in front; each window has its own performer, dropped with its
	 * activity.
	 */
	public Performer performer() {
		SimpleWindow window = currentWindow();
		synchronized (performers) {
			Performer performer = performers.get(window);
			if (performer == null) {
				performer = new Performer(window);
				performers.put(window, performer);
			}
			return performer;
		}
	}

	/**
	 * The dialogs of the window in front.
	 */
	public DialogManager windowModel() {
		return currentWindow().getWindowHelper().getDialogHelper();
	}

	private static SimpleWindow currentWindow() {
		Activity activity = currentActivity.get();
		if (!(activity instanceof SimpleActivity)) {
			throw new IllegalStateException("No window in front");
		}
		return ((SimpleActivity) activity).helperFragment;
	}

	/**
	 * Kept statically, so the window in front stays known when the injector is reset and gives a new
	 * helper.
	 */
	public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
		return lifecycleCallbacks;
	}

	private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			currentActivity = new WeakReference<Activity>(activity);
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
			currentActivity = new WeakReference<Activity>(activity);
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			if (activity instanceof SimpleActivity) {
				Performer performer;
				synchronized (performers) {
					performer = performers.remove(((SimpleActivity) activity).helperFragment);
				}
				if (performer != null) {
					performer.destroyDispatcher.onDestroy();
				}
			}
			if (currentActivity.get() == activity) {
				currentActivity = new WeakReference<Activity>(null);
			}
		}
	};

	/**
	 * The action provider of one window: an action's resolver (named by DefaultResolver) gets the
	 * window, and its result goes to the listeners set with forAction for the action's class.
	 */
	public static class Performer {
		private final DestroyDispatcher destroyDispatcher = new DestroyDispatcher();
		private final ActionProviderImpl<SimpleWindow> provider;

		Performer(SimpleWindow window) {
			CreatedDispatcher createdDispatcher = new CreatedDispatcher();
			provider = new ActionProviderImpl<SimpleWindow>(new ActionKey(window.getUniqueKey()),
					window.getWindowHelper().getStateHelper(), createdDispatcher, null, null,
					new SharedDataInterface() {
					}, new ExecutionTracker(), window, destroyDispatcher);
			createdDispatcher.onCreated();
		}

		public <CALLER extends ActionCaller<RESULT>, RESULT> ActionResults<CALLER, RESULT> forAction(Class<CALLER> actionClass) {
			return new ActionResults<CALLER, RESULT>(provider, actionClass);
		}

		public void perform(ActionCaller<?> action) {
			provider.dispatch(action);
		}
	}

	public static class ActionResults<CALLER extends ActionCaller<RESULT>, RESULT> {
		private final ExtendedActionProvider provider;
		private final Class<CALLER> actionClass;

		ActionResults(ExtendedActionProvider provider, Class<CALLER> actionClass) {
			this.provider = provider;
			this.actionClass = actionClass;
		}

		public void setResultListener(ActionHandler<CALLER, RESULT> listener) {
			provider.get(actionClass).addHandler(listener);
		}
	}

	public static class EventManager {
		private final Map<Class<?>, Channel<?>> channels = new HashMap<Class<?>, Channel<?>>();

		@SuppressWarnings("unchecked")
		public synchronized <E> Channel<E> forType(Class<E> type) {
			Channel<E> channel = (Channel<E>) channels.get(type);
			if (channel == null) {
				channel = new Channel<E>();
				channels.put(type, channel);
			}
			return channel;
		}

		/**
		 * Gives the event to the channel of its own class.
		 */
		@SuppressWarnings("unchecked")
		public <E> boolean post(E event) {
			return forType((Class<E>) event.getClass()).post(event);
		}
	}

	/**
	 * The listeners of one event type. post gives the event to each listener in the order they
	 * registered and says whether any of them handled it.
	 */
	public static class Channel<E> {
		private final List<EventBus<? super E, ? super Boolean>> listeners = new ArrayList<EventBus<? super E, ? super Boolean>>();

		public synchronized void register(EventBus<? super E, ? super Boolean> listener) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}

		public synchronized void unregister(EventBus<? super E, ? super Boolean> listener) {
			listeners.remove(listener);
		}

		public boolean post(E event) {
			List<EventBus<? super E, ? super Boolean>> snapshot;
			synchronized (this) {
				snapshot = new ArrayList<EventBus<? super E, ? super Boolean>>(listeners);
			}
			boolean handled = false;
			for (EventBus<? super E, ? super Boolean> listener : snapshot) {
				Object result = listener.onEvent(event);
				if (Boolean.TRUE.equals(result)) {
					handled = true;
				}
			}
			return handled;
		}
	}
}
