package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parts of a window that take the activity results the window receives; requests the window sends
 * open the windows they name, and actions it executes run at once. Events the window starts are
 * told, when they finish, to the listeners on their channel (one channel per event class).
 */
public class FragmentRegistry {

	/**
	 * Told of each finished event of its channel's class, with the event's result.
	 */
	public interface EventListener<E, R> {
		void onEvent(E event, R result);
	}

	/**
	 * The listeners of one event class.
	 */
	public static class Channel<E extends WindowEvent<R>, R> {

		private final List<EventListener<? super E, ? super R>> listeners = new ArrayList<EventListener<? super E, ? super R>>();

		public void subscribe(EventListener<? super E, ? super R> listener) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}

		void publish(E event, R result) {
			for (EventListener<? super E, ? super R> listener : new ArrayList<EventListener<? super E, ? super R>>(listeners)) {
				listener.onEvent(event, result);
			}
		}
	}

	private final Map<Class<?>, Channel<?, ?>> channels = new HashMap<Class<?>, Channel<?, ?>>();

	public interface ActivityResultListener {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	private final List<ActivityResultListener> listeners = new ArrayList<ActivityResultListener>();

	public void register(ActivityResultListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(ActivityResultListener listener) {
		listeners.remove(listener);
	}

	public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(listeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void send(CommunicationRequest request) {
		request.launch();
	}

	public void execute(Runnable action) {
		action.run();
	}

	@SuppressWarnings("unchecked")
	public <E extends WindowEvent<R>, R> Channel<E, R> channel(Class<E> type) {
		Channel<E, R> channel = (Channel<E, R>) channels.get(type);
		if (channel == null) {
			channel = new Channel<E, R>();
			channels.put(type, channel);
		}
		return channel;
	}

	/**
	 * Starts the event; its channel's listeners hear of it when it finishes.
	 */
	public void start(WindowEvent<?> event) {
		event.start(this);
	}

	@SuppressWarnings("unchecked")
	<R> void finish(WindowEvent<R> event, R result) {
		channel((Class<WindowEvent<R>>) event.getClass()).publish(event, result);
	}
}
