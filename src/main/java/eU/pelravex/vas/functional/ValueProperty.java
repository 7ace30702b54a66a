/*
 * Joins a separate getter and setter into one ValueAccessor: reads go to source and writes go to
 * target.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;

public class ValueProperty<V> implements ValueAccessor<V> {

	private final ValueGetter<? extends V> source;
	private final ValueSetter<? super V> target;

	public ValueProperty(ValueGetter<? extends V> source, ValueSetter<? super V> target) {
		this.source = source;
		this.target = target;
	}

	@Override
	public V getValue() {
		// The source and the target are independent objects, so a value passed to setValue shows
		// up here only if source reflects what target received.
		return source.getValue();
	}

	@Override
	public void setValue(V valueIn) {
		target.setValue(valueIn);
	}
}
