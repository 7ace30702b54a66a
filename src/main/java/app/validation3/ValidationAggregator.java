/*
 * Collects item suppliers, queries each one on get, and returns a snapshot of all items. The
 * snapshot's single verdict comes from the items' statuses and a required flag set through
 * setEnabled.
 */
package app.validation3;

import eu.pelravex.vas.matchers.Clearable;
import eu.pelravex.vas.validation.ValidationStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Zbiera wyniki walidacji
 *
 */

public class ValidationAggregator implements ResultSupplier<ValidationResult>, Toggleable, Clearable {

	/**
	 * Set only by setEnabled, and false until then.
	 */
	private boolean required;

	private List<ResultSupplier<? extends ResultItem>> items = new ArrayList<>();

	@Override
	public void setEnabled(boolean e) {
		required = e;
	}

	@Override
	public void clear() {
		items.clear();
	}

	/**
	 * Dodaje definicje obserwowanego pola
	 */
	public void addSupplier(ResultSupplier<? extends ResultItem> source) {
		items.add(source);
	}

	/**
	 * Tworzy wynik walidacji
	 */
	@Override
	public ValidationResult get() {
		List<ResultItem> results = new ArrayList<ResultItem>(items.size());
		int emptyCount = 0;
		int emptyOptional = 0;
		ValidationStatus status;
		boolean valid = true;
		boolean optionalInput = false;
		for (ResultSupplier<? extends ResultItem> view : items) {
			ResultItem item = view.get();
			status = item.getValidity();
			results.add(item);
			switch (status) {
				// Counts VALID items; a VALID that comes after any EMPTY_REQUIRED fails the
				// verdict.
				case VALID:
					emptyOptional++;
					if (optionalInput) {
						valid = false;
					}
					break;
				case EMPTY_REQUIRED:
					// EMPTY_REQUIRED fails the verdict when the flag is set or when a VALID came
					// earlier in the list.
					if (required || emptyOptional > 0) {
						valid = false;
					}
					emptyCount++;
					optionalInput = true;
					break;
				// With no break, INVALID falls through to EMPTY, so it both fails the verdict and
				// adds to emptyCount.
				case INVALID:
					valid = false;
				case EMPTY:
					emptyCount++;
				default:
					break;
			}
		}

		// With the flag set, the verdict fails when every item was EMPTY, EMPTY_REQUIRED or
		// INVALID; for example, one EMPTY and one INVALID give emptyCount 2 of 2.
		if (!items.isEmpty() && required && emptyCount == items.size()) {
			valid = false;
		}

		return new ValidationSnapshot(results, valid);
	}
}
