/*
 * Supplies the listener that is notified of product id changes.
 */
package eu.pelravex.vas.productlist;

public interface ListenerProvider {
	ProductIdListener getIdListener();
}
