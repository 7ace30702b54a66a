/*
 * Static helpers that build value setters: one converts a value before forwarding it, one maps a
 * list index through a list mapper, and one fans out to several setters.
 */
package eu.pelravex.vas.functional;

import app.collections3.CollectionFunctions;
import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueSetter;

import java.util.List;

public final class SetterUtils {

    public static <M, N> ValueSetter<M> mapSetter(final ValueSetter<? super N> setter, final Converter<? super M, ? extends N> mapper) {
        return new ValueSetter<M>() {

            @Override
            public void setValue(M value) {
                setMapped(setter, mapper, value);
            }
        };
    }

    public static <E> ValueSetter<Integer> listIndexSetter(ValueSetter<? super E> setter, List<? extends E> array) {
        return SetterUtils.mapSetter(setter, CollectionFunctions.listIndexMapper(array));
    }

    @SafeVarargs
    public static <M> ValueSetter<M> combine(ValueSetter<? super M>... setters) {
        return new CompositeSetter<M>(setters);
    }

    /**
     * Raw types let the wildcard-typed setter and mapper be called together without capture
     * conversion; the mapped result goes straight to the setter.
     */
    private static void setMapped(ValueSetter setter, Converter mapper, Object value) {
        setter.setValue(mapper.convert(value));
    }

}
