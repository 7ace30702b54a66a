package eu.pelravex.vas.analytics;

/**
 * The product action of a tracking hit; SimpleProductAction is the implementation shown.
 */
public interface ProductAction {

	/**
	 * The product the action is about (app.cart.CartActions writes it into the hit's action).
	 */
	void setProductId(Long productId);
}
