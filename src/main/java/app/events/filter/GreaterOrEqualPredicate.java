package app.events.filter;

import java.util.Comparator;

class GreaterOrEqualPredicate<E> extends ComparablePredicate<E> {
	/**
	 * Constructor.
	 * 
	 * @param value      The expected value.
	 * @param comparator Comparator
	 */
	protected GreaterOrEqualPredicate(final E value, final Comparator<? super E> comparator) {
		super(value, comparator);
	}

	@Override
	protected boolean accepts(final int result) {
		// A result of zero counts as accepted, so equal values pass.
		return result >= 0;
	}
}
