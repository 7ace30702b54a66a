package app.events.filter;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.functional.ConstantValue;

import java.util.Comparator;

/**
 * A comparable predicate that uses a underlying comparator.
 *
 * @param <E> The type of instance to perform comparison for
 */
abstract class ComparablePredicate<E> implements EventFilter<E> {

	private ValueGetter<? extends E> valueSupplier;

	private Comparator<? super E> comparator;

	/**
	 * Constructor.
	 * <p>
	 * The compared value is read by {@link ValueGetter#getValue()} every time the predicate is used.
	 * 
	 * @param supplier The value generator.
	 */
	protected ComparablePredicate(final ValueGetter<? extends E> supplier, final Comparator<? super E> comparator) {
		this.valueSupplier = supplier;
		this.comparator = comparator;
	}

	/**
	 * Constructor.
	 * 
	 * @param value      The expected value.
	 * @param comparator Comparator
	 */
	protected ComparablePredicate(final E value, final Comparator<? super E> comparator) {
		// The constant is wrapped once, so the compared value never changes.
		this(ConstantValue.wrap(value), comparator);
	}

	/**
	 * Subclasses decide from the comparator's sign alone.
	 */
	protected abstract boolean accepts(final int result);

	@Override
	public boolean accepts(final E object) {
		// The element comes first and the expected value second. For example, element 7 against
		// expected 5 gives a positive result. The supplier is read on every test.
		return accepts(comparator.compare(object, valueSupplier.getValue()));
	}
}
