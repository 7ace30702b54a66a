package eu.pelravex.vas.productlist;

/**
 * Callback that accepts a product.
 *
 * @param <Product> type of product that is consumed by callback.
 */
public interface ProductConsumer<Product> {
	/**
	 * The interface does not forbid null, so implementations decide how to handle it.
	 */
	void accept(Product product);
}
