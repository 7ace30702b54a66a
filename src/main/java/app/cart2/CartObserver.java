/*
 * Receives the current cart each time it changes.
 */
package app.cart2;

public interface CartObserver<Cart> {

	void onChanged(Cart cart);
}
