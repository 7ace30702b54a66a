package app.events.filter;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.matchers.Enablable;

/**
 * Predicate that test a condition ("inner" predicate) on a value supplied by a
 * {@link ValueGetter}.
 *
 * @param <V> - type of the object to test
 */
public class ValuePredicate<V> implements Enablable {

	private ValueGetter<? extends V> supplier;
	private EventFilter<? super V> predicate;

	public ValuePredicate(final ValueGetter<? extends V> supplier, final EventFilter<? super V> predicate) {
		this.supplier = supplier;
		this.predicate = predicate;
	}

	@Override
	public boolean isEnabled() {
		// The value is read on every isEnabled call, and null is handed to the predicate
		// unchanged.
		final V value = supplier.getValue();
		return predicate.accepts( value);
	}
	public static <V> Enablable ofValue(final ValueGetter<? extends V> supplier, final EventFilter<? super V> predicate) {
		return new ValuePredicate<V>(supplier, predicate);
	}
}
