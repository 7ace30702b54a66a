/*
 * Passes each product to the acceptor that the Match base class returns for it from getResult.
 */
package eu.pelravex.vas.amount;

import com.dorrebex.android.toolkit.Match;

public class ProductMatch<Product extends HasFlags> extends Match<Product, Acceptor<? super Product>>
		implements Acceptor<Product> {
    @Override
    public void accept(Product product) {
        getResult(product).accept(product);
    }
}
