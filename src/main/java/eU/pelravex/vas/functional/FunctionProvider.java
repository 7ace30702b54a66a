/*
 * Getter whose value is computed on each read by passing a source value through a converter; the
 * source can be another getter or a fixed value held in a SimpleValueHolder.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueGetter;

public class FunctionProvider<T, P> implements ValueGetter<T> {

    private Converter<? super P, ? extends T> mapper;
    private ValueGetter<? extends P> source;

    public FunctionProvider(Converter<? super P, ? extends T> mapper, ValueGetter<? extends P> source) {
        this.mapper = mapper;
        this.source = source;
    }

    public FunctionProvider(Converter<? super P, ? extends T> mapper, P value) {
        // Wraps the fixed value in a holder so both constructors share one read path.
        this(mapper, new SimpleValueHolder<P>(value));
    }

    public static <T, P> ValueGetter<T> ofProvider(Converter<? super P, ? extends T> mapper, ValueGetter<? extends P> source) {
        return new FunctionProvider<T, P>(mapper, source);
    }

    public static <T, P> ValueGetter<T> ofValue(Converter<? super P, ? extends T> mapper, P value) {
        return new FunctionProvider<T, P>(mapper, value);
    }

    @Override
    public T getValue() {
        // No caching and no null check: the source is read and converted on every call, and a null
        // source value still reaches the mapper.
        return this.mapper.convert(this.source.getValue());
    }

}
