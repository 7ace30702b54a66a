/*
 * Exposes an edit field's current text as a bound value, and lazily builds one validation action
 * that writes messages into the field, toggles the label and focuses the field.
 */
package app.validation3;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Obudowanie pola edycyjnego z wartoscia edytowanego pola
 *
 */

public class EditTextValue implements BoundValue<CharSequence> {

	private EditText editText;

	private TextView labelText;

	private ValidationAction action;

	public EditTextValue(EditText input, TextView label) {
		editText = input;
		labelText = label;
	}

	@Override
	public CharSequence getValue() {
		return editText.getText();
	}

	@Override
	public ValidationAction getAction() {
		// Built on the first call and cached, so every later call returns the same action for the
		// same label and field.
		ValidationAction act = action;
		if (act == null) {
			act = UiBindings.bindErrorLabel(labelText, editText);
			action = act;
		}
		return act;
	}
}
