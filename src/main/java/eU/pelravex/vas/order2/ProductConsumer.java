/*
 * Single-method callback that takes one product; the strategies and dispatchers in this package
 * implement it.
 */
package eu.pelravex.vas.order2;

public interface ProductConsumer<P> {
	void accept(P product);
}
