package eu.pelravex.vas.functional;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueGetter;

/**
 * A provider computing result value based on underlying provider. A {@code null} value of the
 * underlying provider is returned as {@code null} without calling the mapper.
 *
 * @param <Out> result type
 * @param <In> base source type
 */
public class MappedProvider<Out, In> implements ValueGetter<Out> {

    /** source providing input for mapping operation. */
    private final ValueGetter<? extends In> source;

    /** mapper converting the base values to result type. */
    private final Converter<? super In, ? extends Out> mapper;

    /**
     * creates new provider for given source mapping its values with given mapper.
     *
     * @param source underlying source of values.
     * @param mapper converter mapping the base value to result value
     */
    public MappedProvider(ValueGetter<? extends In> source, Converter<? super In, ? extends Out> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /** @see com.dorrebex.android.base.interfaces.ValueGetter#getValue() */
    @Override
    public Out getValue() {
        // A null from the source short-circuits here, so the mapper never has to handle null
        // input.
        In base = this.source.getValue();
        if (base == null) {
            return null;
        }
        // The mapper's own result is returned as is, null included.
        return this.mapper.convert(base);
    }
}
