/*
 * Copies a product into a new SimpleProduct, carrying over name, variant, position and price, and
 * fills a missing category or brand from the context defaults.
 */
package app.cart;

import app.collect.Converter;

import eu.pelravex.vas.analytics.Product;
import eu.pelravex.vas.analytics.SimpleProduct;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.ContextUtils;

class CartItemMapper implements Converter<Product, Product> {

    private ContextProvider2 defaults;

    public CartItemMapper(ContextProvider2 defaults) {
        this.defaults = defaults;
    }

    @Override
    public Product convert(Product item) {
        // Starts from the copy constructor; the setters below then set these fields explicitly
        // from the source item.
        final SimpleProduct result = new SimpleProduct(item);
        result.setName(item.getName());
        result.setVariant(item.getVariant());
        result.setPosition(item.getPosition());
        result.setPrice(item.getPrice());
        //use default product category if product category is null
        result.setCategory(item.getCategory()==null ? ContextUtils.codeOf(defaults) : item.getCategory());
        //use default product brand if product brand is null
        result.setBrand(item.getBrand()==null ? ContextUtils.lastCodeOf(defaults) : item.getBrand());
        return result;
    }
}
