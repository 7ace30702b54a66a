/*
 * Adds and removes observers of cart changes.
 */
package app.cart2;

public interface CartObserverRegistry<Cart> {

	void addObserver(CartObserver<? super Cart> observer);

	void removeObserver(CartObserver<? super Cart> observer);
}
