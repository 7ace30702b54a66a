package app.validation3;

import eu.pelravex.vas.matchers.Enablable;

/**
 * Zwraca wynik zrodla, gdy warunek jest wlaczony, w przeciwnym razie wartosc zastepcza
 *
 * @param <R> typ zwracanego wyniku
 */

class ConditionalSupplier<R> implements ResultSupplier<R> {

	private Enablable condition;

	private ResultSupplier<? extends R> supplier;

	private R fallback;

	ConditionalSupplier(Enablable enabler, ResultSupplier<? extends R> source, R offValue) {
		condition = enabler;
		supplier = source;
		fallback = offValue;
	}

	@Override
	public R get() {
		// The source is asked only while the condition is enabled. Otherwise the fallback is
		// returned as is.
		return condition.isEnabled() ? supplier.get() : fallback;
	}
}
