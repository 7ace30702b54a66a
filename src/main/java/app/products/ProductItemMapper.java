/*
 * Builds a ProductsListContentLoader for a filtering tab. INSTANCE and convert use
 * PageInfo.getDefault(). createFactory instead returns a converter that builds PageInfo(0, size)
 * from the size it captured.
 */
package app.products;

import app.collect.Converter;

import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.productlist.FilteringTab;
import eu.pelravex.vas.products.ProductsListContentLoader;

public class ProductItemMapper implements Converter<FilteringTab, ProductsListContentLoader> {
    public static final ProductItemMapper INSTANCE = new ProductItemMapper();

    /**
     * size is captured once, so every loader made by the returned converter uses the same value.
     */
    public static Converter<FilteringTab, ProductsListContentLoader> createFactory(final int size) {
        return source -> createItemAt(size, source);
    }

    private static ProductsListContentLoader createItemAt(int size, FilteringTab source) {
        return new ProductsListContentLoader(source, new PageInfo(0, size));
    }

    @Override
    public ProductsListContentLoader convert(FilteringTab source) {
        return new ProductsListContentLoader(source, PageInfo.getDefault());
    }
}
