/*
 * Holds one fixed value and returns it from every accessor: as a converter and a one-argument
 * factory it ignores its argument, and as a getter, provider and no-argument factory it takes
 * none.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueGetter;
import javax.inject.Provider;

/**
 * Function which returns always the same value regardless of it's input; it also serves as getter, provider and
 * factory of that value.
 */
public class ConstantValue<V> implements Converter<Object, V>, ValueGetter<V>, app.collect.Factory<V, Object>, Provider<V>, eu.pelravex.vas.functional.Factory<V> {

    /**
     * Set once in the constructor with no null check, so a null value makes every accessor return
     * null.
     */
    private final V value;

    public ConstantValue(V value) {
        this.value = value;
    }

    public static <V> ConstantValue<V> of(V value) {
        return new ConstantValue<V>(value);
    }

    public static <V> ConstantValue<V> constant(V value) {
        return new ConstantValue<V>(value);
    }

    /**
     * Same as of, but typed as a ValueGetter for callers that need only that view.
     */
    public static <T> ValueGetter<T> wrap(T value) {
        return ConstantValue.of(value);
    }

    @Override
    public V convert(Object ignored) {
        return this.value;
    }

    @Override
    public V create(Object ignored) {
        return this.value;
    }

    @Override
    public V create() {
        return this.value;
    }

    @Override
    public V get() {
        return this.value;
    }

    @Override
    public V getValue() {
        return this.value;
    }

}
