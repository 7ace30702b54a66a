package eu.pelravex.operations.event;

import com.dorrebex.android.logic.event.EventListener;

import operation.binding.OperationHandle;

/**
 * {@link EventListener} and {@link QueryEventHandler} implementation, handy
 * when specialized handler should do nothing.
 */
public class NoOpHandler implements QueryEventHandler<Object, Object>, EventListener<Object> {

	/**
	 * It holds no state, so this one shared instance can serve every caller and any event type.
	 */
	public static final NoOpHandler NO_OP = new NoOpHandler();

	@Override
	public void handle(Object event, OperationHandle context, Object query) {
		// do nothing
	}

	@Override
	public void onEvent(Object event) {
		// do nothing
	}
}
