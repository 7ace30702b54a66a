/*
 * Callback invoked with the new product id when it changes.
 */
package eu.pelravex.vas.productlist;

public interface ProductIdListener {
	void onProductIdChanged(long productId);
}
