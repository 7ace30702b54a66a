package unnamed;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application-wide services shared by all windows; here its event manager, which keeps one channel
 * per event type.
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
