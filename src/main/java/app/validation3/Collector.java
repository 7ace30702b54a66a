package app.validation3;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the outcomes of the suppliers added to it into one validation result: each supplier's
 * outcome is turned into result items by the subclass, in the order the suppliers were added.
 * The result counts as checked when every gathered item is valid.
 *
 * @param <T> typ wyniku pojedynczego zrodla
 */
public abstract class Collector<T> implements ResultSupplier<ValidationResult> {

	private final List<ResultSupplier<? extends T>> sources = new ArrayList<ResultSupplier<? extends T>>();

	public void add(ResultSupplier<? extends T> source) {
		sources.add(source);
	}

	public void remove(ResultSupplier<? extends T> source) {
		sources.remove(source);
	}

	public void clear() {
		sources.clear();
	}

	@Override
	public ValidationResult get() {
		List<ResultItem> items = new ArrayList<ResultItem>();
		for (ResultSupplier<? extends T> source : sources) {
			collectItems(source.get(), items);
		}
		boolean valid = true;
		for (ResultItem item : items) {
			if (!item.isValid()) {
				valid = false;
				break;
			}
		}
		return new ValidationSnapshot(items, valid);
	}

	/**
	 * Adds the result items of one supplier's outcome to result.
	 */
	protected abstract void collectItems(T item, List<ResultItem> result);
}
