/*
 * Stateless converter that wraps a list of product purchases in a new ProductList; INSTANCE is a
 * shared instance.
 */
package eu.pelravex.vas.checkout;

import app.collect.Converter;

import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.util.List;

public class ItemsListMapper implements Converter<List<ProductPurchase>, ProductList> {

	public static final ItemsListMapper INSTANCE = new ItemsListMapper();

	@Override
	public ProductList convert(List<ProductPurchase> items) {
		return new ProductList(items);
	}
}
