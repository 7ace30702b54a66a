/*
 * Result that returns the item list it was given and reports a fixed verdict from isChecked.
 */
package app.validation3;

import java.util.List;

/**
 * Migawka wyniku walidacji
 *
 */

class ValidationSnapshot implements ValidationResult {

	private List<ResultItem> items;

	private boolean valid;

	public ValidationSnapshot(List<ResultItem> results, boolean bindingsValid) {
		// The list is kept as passed, so later changes to it show through getItems.
		items = results;
		valid = bindingsValid;
	}

	@Override
	public boolean isChecked() {
		return valid;
	}

	@Override
	public List<ResultItem> getItems() {
		return items;
	}
}
