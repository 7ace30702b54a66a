/*
 * Converts a loaded product page into its ProductList content. It holds no state, so the single
 * shared INSTANCE serves every caller.
 */
package eu.pelravex.vas.products;

import app.collect.Converter;

public class ProductListMapper implements Converter<ProductsListPage, ProductList> {

	public static final ProductListMapper INSTANCE = new ProductListMapper();

	@Override
	public ProductList convert(ProductsListPage page) {
		// Throws NullPointerException for a null page. It returns whatever the page holds as
		// content, which may be null.
		return page.getContent();
	}
}
