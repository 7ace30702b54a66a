package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import order.EqualityChecker;
import order.Refreshable;

/**
 * Observer refreshing a {@link Refreshable} depending on the received value.
 * @param <T> - the result type.
 */
class FilteredObserver<T> implements ResultListener<T> {

	private ResultListener<? super T> observer;
	private EqualityChecker<? super T> filter;
	private T initialValue;
	private Refreshable source;

	/**
	 * Constructor.
	 * @param source - the {@link Refreshable} to refresh.
	 * @param observer - the subscriber for the events.
	 * @param filter - the result value checker.
	 * @param initialValue - the value used for initial comparision.
	 */
	public <O extends T> FilteredObserver(Refreshable source, ResultListener<? super T> observer, EqualityChecker<? super T> filter, O initialValue) {
		this.source = source;
		this.observer = observer;
		this.filter = filter;
		this.initialValue = initialValue;
	}

	@Override
	public void onResult(T value) {
		// With no initial value, every result triggers a refresh. Otherwise only results the
		// filter finds equal to the initial value do. The observer is always notified after any
		// refresh.
		boolean initial = initialValue == null;
		if (initial ? initial : filter.isEqual(value, initialValue)) {
			source.refresh();
		}
		observer.onResult(value);
	}
}
