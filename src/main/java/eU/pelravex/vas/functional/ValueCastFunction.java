/*
 * Reads a ValueGetter's value and casts it to a target class through CastFunction.cast. A null
 * getter gives null.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueGetter;

public class ValueCastFunction<V> implements Converter<ValueGetter, V> {

	public static <V> V castValue(ValueGetter valueGetter, Class<V> clazz) {
		// A value whose class does not fit goes to the nullSource fallback inside
		// CastFunction.cast instead of raising a ClassCastException.
		return valueGetter == null ? null : CastFunction.cast(valueGetter.getValue(), clazz);
	}

	private final Class<V> type;

	public ValueCastFunction(Class<V> type) {
		this.type = type;
	}

	@Override
	public V convert(ValueGetter input) {
		return castValue(input, type);
	}

}
