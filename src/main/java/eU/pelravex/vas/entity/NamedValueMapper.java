package eu.pelravex.vas.entity;

import com.dorrebex.android.toolkit.model.Named;

import app.collect.Converter;

/**
 * Extracts from {@link NamedResult} value for specific {@link Named}
 *
 */
public class NamedValueMapper<T> implements Converter<NamedResult, T> {

    private Named named;

    public NamedValueMapper(Named named) {
        this.named = named;
    }

    @Override
    public T convert(NamedResult input) {
        // The input must not be null. Every call reads the same Named given to the constructor.
        return input.getValueOf(named);
    }

}
