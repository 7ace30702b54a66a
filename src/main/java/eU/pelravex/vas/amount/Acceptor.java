/*
 * Callback that receives one product to act on.
 */
package eu.pelravex.vas.amount;

public interface Acceptor<Product> {
	void accept(Product product);
}
