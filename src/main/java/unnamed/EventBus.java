package unnamed;

/**
 * Receives events of one type from the application's event channels and answers with a result
 * (for the inactivity events: whether the event was handled).
 *
 * @param <E> event type
 * @param <R> result type
 */
public interface EventBus<E, R> {

	R onEvent(E event);
}
