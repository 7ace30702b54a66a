/*
 * Forwards one value to several value setters, calling each in the collection's iteration order.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.ValueSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class CompositeSetter<V> implements ValueSetter<V> {

    private Collection<ValueSetter<? super V>> setters;

    public CompositeSetter(Collection<ValueSetter<? super V>> setters) {
        // The collection is stored as given; the varargs constructor relies on it being
        // modifiable.
        this.setters = setters;
    }

    @SafeVarargs
    public CompositeSetter(ValueSetter<? super V>... setters) {
        // Starts from an empty ArrayList sized for the arguments, which the next statement fills
        // through the stored field.
        this(new ArrayList<ValueSetter<? super V>>(setters.length));
        Collections.addAll(this.setters, setters);
    }

    @Override
    public void setValue(V value) {
        for (ValueSetter<? super V> setter : this.setters) {
            setter.setValue(value);
        }
    }

}
