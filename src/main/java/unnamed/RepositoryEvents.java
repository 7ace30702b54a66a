package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.android.finance.communication.query.serializer.response.Status;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The events a repository reports of its responses, each to the handler set for its class: an
 * AuthRequestEvent when a response's header asks for authorisation (status Auth), a StepEvent when
 * a post is accepted.
 */
public class RepositoryEvents {

	/**
	 * Takes the events of one class; its header hook runs before onEvent.
	 */
	public abstract static class Handler {

		public abstract void onEvent(StepResult result);

		protected abstract void onHeader(Header header);

		void handle(StepResult result) {
			onHeader(result.getHeader());
			onEvent(result);
		}
	}

	public abstract static class HeaderEvent implements StepResult {

		private final Header header;

		protected HeaderEvent(Header header) {
			this.header = header;
		}

		@Override
		public Header getHeader() {
			return header;
		}
	}

	public static class AuthRequestEvent extends HeaderEvent {

		public AuthRequestEvent(Header header) {
			super(header);
		}
	}

	/**
	 * A posted step the server accepted.
	 */
	public static class StepEvent extends HeaderEvent {

		public StepEvent(Header header) {
			super(header);
		}
	}

	public static class BadgeEvent extends HeaderEvent {

		public BadgeEvent(Header header) {
			super(header);
		}
	}

	/**
	 * Sets the handler of one event class.
	 */
	public class Binding {

		private final Class<? extends StepResult> type;

		Binding(Class<? extends StepResult> type) {
			this.type = type;
		}

		/**
		 * The handler is made from its class; an inner class gets the given instance as its
		 * enclosing one.
		 */
		public void handleWith(Class<? extends Handler> handlerClass, Object outer) {
			try {
				for (Constructor<?> constructor : handlerClass.getDeclaredConstructors()) {
					Class<?>[] parameters = constructor.getParameterTypes();
					if (parameters.length == 1 && parameters[0].isInstance(outer)) {
						constructor.setAccessible(true);
						handlers.put(type, (Handler) constructor.newInstance(outer));
						return;
					}
				}
				throw new IllegalArgumentException(handlerClass.getName() + " cannot be made with " + outer);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private final Map<Class<? extends StepResult>, Handler> handlers = new HashMap<Class<? extends StepResult>, Handler>();

	public Binding on(Class<? extends StepResult> type) {
		return new Binding(type);
	}

	/**
	 * Reports what the response's header asks for to the handler set for it, if any.
	 */
	public void onResponse(Header header) {
		if (header != null && header.getStatus() == Status.Auth) {
			report(new AuthRequestEvent(header));
		}
	}

	/**
	 * Reports a post the server accepted as a StepEvent.
	 */
	public void onStep(Header header) {
		report(new StepEvent(header));
	}

	private void report(StepResult event) {
		Handler handler = handlers.get(event.getClass());
		if (handler != null) {
			handler.handle(event);
		}
	}
}
