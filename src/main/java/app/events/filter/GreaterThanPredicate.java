package app.events.filter;

import com.dorrebex.android.base.interfaces.ValueGetter;

import java.util.Comparator;

/**
 * A greater-than predicate that uses a underlying comparator.
 *
 * @param <E> The type of instance to perform comparison for
 */
public class GreaterThanPredicate<E> extends ComparablePredicate<E> {
	/**
	 * Constructor.
	 * 
	 * @param value      The expected value.
	 * @param comparator Comparator
	 */
	public GreaterThanPredicate(final E value, final Comparator<? super E> comparator) {
		super(value, comparator);
	}

	/**
	 * Constructor. The value will be supplied by a value getter.
	 * 
	 * @param supplier   Value getter.
	 * @param comparator Comparator
	 */
	public GreaterThanPredicate(final ValueGetter<? extends E> supplier, final Comparator<? super E> comparator) {
		super(supplier, comparator);
	}

	@Override
	protected boolean accepts(final int result) {
		// result is compare(element, expected), so with expected 5, 6 passes and 5 fails.
		return result > 0;
	}
}
