/*
 * Picks a plural string per item: one converter gives the count and another the plural resource
 * id. The count is passed both as the quantity that selects the plural form and as the single
 * format argument.
 */
package app.text10;

import android.content.res.Resources;

import app.collect.Converter;

public class QuantityStringConverter<T> implements Converter<T, String> {
    private Resources resources;
    private Converter<? super T, ? extends Integer> countSource, pluralIdSource;

    public QuantityStringConverter(Converter<? super T, ? extends Integer> countSource, Converter<? super T, ? extends Integer> pluralIdSource, Resources resources) {
        this.countSource = countSource;
        this.pluralIdSource = pluralIdSource;
        this.resources = resources;
    }

    @Override
    public String convert(T t) {
        Integer quantity = countSource.convert(t);
        return resources.getQuantityString(pluralIdSource.convert(t), quantity, quantity);
    }
}
