/*
 * Two-way Optional view over a value accessor: reads come from OptionalProvider and writes unwrap
 * the Optional before storing.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueSetter;

public class OptionalSetter<V> extends OptionalProvider<V> implements ValueAccessor<Optional<V>> {

    private ValueSetter<V> target;

    public OptionalSetter() {
        this(new SimpleValueHolder<V>());
    }

    public OptionalSetter(ValueAccessor<V> target) {
        super(target);
        this.target = target;
    }

    @Override
    public void setValue(Optional<V> value) {
        // An empty Optional is stored as null in the target.
        this.target.setValue(value.orElseNull());
    }

}
