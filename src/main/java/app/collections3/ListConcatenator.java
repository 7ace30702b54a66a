/*
 * Builds a list from an array of sources, taking the present value of each one in array order; the
 * converter's input is ignored.
 */
package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.functional.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates list containing present values of given sources in their order.
 *
 * @param <To>
 */
class ListConcatenator<To> implements Converter<Object, List<To>> {

    private final ValueGetter<? extends Optional<To>>[] sources;

    public ListConcatenator(ValueGetter<? extends Optional<To>>[] sources) {
        this.sources = sources;
    }

    @Override
    public List<To> convert(Object input) {
        // Capacity is sized as if every source were present.
        List<To> result = new ArrayList<>(sources.length);
        for (ValueGetter<? extends Optional<To>> source : sources) {
            // Sources whose value is empty add nothing, so the result can be shorter than the
            // array.
            source.getValue().ifPresent(result::add);
        }
        return result;
    }
}
