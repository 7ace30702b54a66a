package app.events.filter;

import com.dorrebex.android.logic.event.EventFilter;

import java.util.Comparator;

/**
 * Base for predicates testing whether a value lies within a range.
 */
public abstract class RangePredicate<T> implements EventFilter<T> {

	/**
	 * Check if given value is greater than lower and less then upper boundary;
	 * values equal to a boundary pass too.
	 * <p>
	 * Boundaries may be omitted by passing {@code null} value for them, which in such
	 * case will be ignored.
	 *
	 * @param value tested value
	 * @param comparator  comparator
	 * @param lower lower boundary, may be omitted ({@code null})
	 * @param upper upper boundary, may be omitted ({@code null})
	 *
	 **/
	public static <T> boolean isBetween(final T value, final Comparator<? super T> comparator, final T lower,
			final T upper) {
		// Both bounds are always checked; a null bound counts as satisfied.
		final boolean lowerOk = checkBound(comparator, value, lower, false);
		final boolean upperOk = checkBound(comparator, value, upper, true);
		return lowerOk && upperOk;
	}

	/** Check one of ranges boundaries. */
	private static <T> boolean checkBound(final Comparator<? super T> comparator, final T value, final T bound,
			final boolean isUpper) {
		// When the bound is null, no comparison is made and the result is 0.
		final int result = (bound != null) ? comparator.compare(value, bound) : 0;
		// Both bounds are inclusive. For example, with lower 1 and upper 10, the values 1 and 10
		// pass, while 0 and 11 fail.
		return (bound == null) || (result == 0) || !(result < 0 ^ isUpper);
	}
}
