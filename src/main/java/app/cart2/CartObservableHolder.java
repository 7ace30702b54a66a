/*
 * Remembers the last cart it was given and sends every change to all observers. An observer added
 * later gets the remembered cart at once, if one exists.
 */
package app.cart2;

import java.util.LinkedList;
import java.util.List;

public class CartObservableHolder<Cart> implements CartObserver<Cart>, CartObserverRegistry<Cart> {

	private Cart cart;
	private List<CartObserver<? super Cart>> observers = new LinkedList<>();

	@Override
	public void onChanged(Cart cart) {
		this.cart = cart;
		for (CartObserver<? super Cart> observer : observers) {
			observer.onChanged(cart);
		}
	}

	@Override
	public void addObserver(CartObserver<? super Cart> observer) {
		observers.add(observer);
		// A null cart means no change has arrived yet, so a new observer waits for the first
		// onChanged.
		if (cart != null) {
			observer.onChanged(cart);
		}
	}

	@Override
	public void removeObserver(CartObserver observer) {
		observers.remove(observer);
	}
}
