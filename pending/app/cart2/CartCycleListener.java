package app.cart2;

import app.lifecycle5.Lifecycle2;

import eu.pelravex.operations.event.QueryEventHandler;

import eu.pelravex.vas.action2.ActionType;

import eu.pelravex.vas.query.ActionEvent;
import eu.pelravex.vas.query.OperationCycleTracker;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.OperationHandle;

/**
 * Listener for {@link eu.pelravex.vas.query.ActionEvent}s on the cart: performs the cart action when a result arrives,
 * executes the handle for blocking clear-cart actions and passes cycle events to the tracker.
 */
public class CartCycleListener implements QueryEventHandler<ActionEvent<?, ?, ?>, ServiceOperation> {

	private final OperationCycleTracker cycleTracker;
	private CartAction action;

	public CartCycleListener(CartAction action, Lifecycle2 lifecycle) {
		this.action = action;
		this.cycleTracker = new OperationCycleTracker(lifecycle);
	}

	@Override
	public void handle(ActionEvent<?, ?, ?> event, OperationHandle handle, ServiceOperation serviceOperation) {
		// A result takes priority over everything else. Only one branch runs per event. Events
		// matching no branch are ignored.
		if (event.getActionResult() != null) {
			action.perform();
		} else if (event.getAction() != null && event.getAction().isBlocking() && event.getAction().getType() == ActionType.CLEAR_CART) {
			handle.execute();
		} else if (event.getCycle() != null) {
			cycleTracker.handle(event, handle, serviceOperation);
		}
	}

}
