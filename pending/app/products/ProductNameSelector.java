/*
 * Turns a product and category id pair into display text. It falls back to the constructor's
 * default name when there is no product, the product name is empty according to EditableTexts, or
 * Category.isNullId treats the Long id as null.
 */
package app.products;

import app.collect.Converter;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.products.ProductsListInfo;

import common.LabelValue;

import text.EditableTexts;

public class ProductNameSelector implements Converter<LabelValue<ProductsListInfo, Long>, CharSequence> {
    private String defaultName;

    public ProductNameSelector(String defName) {
        defaultName = defName;
    }

    private boolean isNameValid(ProductsListInfo data) {
        return data != null && EditableTexts.isNotEmpty(data.getProduct().getName());
    }

    @Override
    public CharSequence convert(LabelValue<ProductsListInfo, Long> product) {
        ProductsListInfo data = product.first;
        if (!isNameValid(data) || Category.isNullId(product.second)) {
            return defaultName;
        }
        return data.getProduct().getName();
    }
}
