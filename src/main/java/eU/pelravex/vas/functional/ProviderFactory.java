package eu.pelravex.vas.functional;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueGetter;

public final class ProviderFactory {

    /**
     * A null Optional from the provider gives null, because MappedProvider skips the mapper for
     * null.
     */
    public static <T> ValueGetter<T> flatten(ValueGetter<Optional<T>> provider) {
        return new MappedProvider<T, Optional<T>>(provider, Functions.<T> unwrapOrNull());
    }

    /**
     * map operation to the provider.
     *
     * @param provider provider to use as a source.
     * @param function operation to map.
     * @return new provider mapping the original provider.
     */
    public static <T, Nested> ValueGetter<Nested> map(ValueGetter<T> provider, Converter<? super T, ? extends Nested> function) {
        // A null source value gives null without calling the function.
        return new MappedProvider<Nested, T>(provider, function);
    }

    /**
     * maps the optional getter so that it returns the value mapped via function if present, {@code null} otherwise.
     */
    public static <From, To> ValueGetter<To> mapOptional(ValueGetter<Optional<From>> optionalProvider,
            Converter<? super From, ? extends To> function) {
        // The function only ever receives the contents of a present Optional. A null Optional from
        // the provider yields null before the function is reached.
        return new MappedProvider<To, Optional<From>>(optionalProvider, Functions.<From, To> ifPresentOr(null, function));
    }

}
