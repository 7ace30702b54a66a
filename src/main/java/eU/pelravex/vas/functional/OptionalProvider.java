/*
 * Wraps a getter so each read returns the source's current value as an Optional, empty when the
 * source gives null.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.ValueGetter;

public class OptionalProvider<V> implements ValueGetter<Optional<V>> {

    private ValueGetter<? extends V> source;

    public OptionalProvider(ValueGetter<? extends V> source) {
        this.source = source;
    }

    @Override
    public Optional<V> getValue() {
        return Optional.ofNullable(this.source.getValue());
    }

}
