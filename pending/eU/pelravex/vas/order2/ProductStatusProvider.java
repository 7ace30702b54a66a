/*
 * Builds a ProductStatus for an order product from null, true and the maximum of the product's
 * config, while the base class receives a resolver from product to LocationAwareContext.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.purchase.ProductConverter;

import app.collect.Converter;
import eu.pelravex.vas.product.model.ProductStatus;

public class ProductStatusProvider<T extends OrderProductContract> extends ProductConverter<T> {

    public ProductStatusProvider(Converter<T, ? extends LocationAwareContext> resolver) {
        super(resolver);
    }

    public ProductStatusProvider(ParamSource source) {
        // This resolver ignores the product it is given and returns the source's param each time
        // it runs.
        this(product -> resolveProduct(source, product));
    }

    private static LocationAwareContext resolveProduct(ParamSource source, OrderProductContract product) {
        return source.getParam();
    }

    @Override
    protected ProductStatus createInfo(T item) {
        return new ProductStatus(null, true, item.getConfig()
                                                 .getMaximum());
    }
}
