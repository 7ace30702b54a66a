/*
 * Exposes the registry through which cart observers subscribe.
 */
package app.cart2;

public interface CartObservable<Cart> {

	CartObserverRegistry<Cart> getObserverRegistry();
}
