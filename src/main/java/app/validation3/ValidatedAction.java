/*
 * Runs the wrapped action when a fresh validation result is checked. Otherwise it walks every
 * item: valid items get their effect performed, and invalid items show their message, with only
 * the first invalid item also taking focus.
 */
package app.validation3;

import com.dorrebex.android.base.interfaces.VoidAction;

/**
 * Akcja wykonywana po pozytywnym stworzeniu snapshota walidacji
 *
 */

class ValidatedAction implements VoidAction {

	private ResultSupplier<? extends ValidationResult> source;

	private VoidAction action;

	public ValidatedAction(ResultSupplier<? extends ValidationResult> validityGetter, VoidAction clickedAction) {
		source = validityGetter;
		action = clickedAction;
	}

	@Override
	public void execute() {
		ValidationResult child = source.get();
		if (child.isChecked()) {
			action.execute();
		} else {
			// Keeps focus on the first invalid item in list order; for example, items valid, bad,
			// bad focus the second item only.
			boolean focused = false;
			for (ResultItem item : child.getItems()) {
				ValidationAction action = item.getAction();
				boolean validForm = item.isValid();
				if (validForm) {
					action.perform();
				} else {
					if (!focused) {
						action.focus();
						focused = true;
					}
					action.showMessage(item.getMessage());
				}
			}
		}
	}
}
