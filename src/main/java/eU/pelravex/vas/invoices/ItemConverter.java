/*
 * Builds a Header from a cart product item's name and description; convert only forwards to the
 * private convertItem.
 */
package eu.pelravex.vas.invoices;

import app.events5.Header;

import eu.pelravex.vas.products.CartProductItem;

final public class ItemConverter {

	public static final Header convert(CartProductItem cartProductItem) {
		return convertItem(cartProductItem);
	}

	private static final Header convertItem(CartProductItem item) {
		return new Header(item.getName(), item.getDescription());
	}
}
