package app.cart2;

/**
 * Performs an action on the cart.
 */
public interface CartAction {

	/**
	 * Called by CartCycleListener whenever an event carries an action result.
	 */
	void perform();
}
