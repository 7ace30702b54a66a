package unnamed;

import android.text.method.TransformationMethod;
import android.widget.EditText;

import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;

/**
 * A form's labelled one-line text field (a transfer's title or subject, a password, an
 * authorization message). The form gives each item an id of its own; its value is the field's
 * text as a String, never null.
 */
public class AuthorizationMessageItem extends LabeledEditText {

	public AuthorizationMessageItem(eFragment form, String label, String value, int id) {
		super(form.getContext());
		setId(id);
		setLabel(label);
		setValue(value);
	}

	public EditText getEditText() {
		return getInputView();
	}

	@Override
	public String getValue() {
		return super.getValue().toString();
	}

	/**
	 * The entered text (same as getValue).
	 */
	public String getText() {
		return getValue();
	}

	public String getValueText() {
		return getValue();
	}

	public void setValue(String value) {
		setText(value);
	}

	public void setText(CharSequence text) {
		getInputView().setText(text);
	}

	/**
	 * Shows the message (spans kept) as the field's label: what the field asks for.
	 */
	public void setMessage(CharSequence message) {
		getLabelTextView().setText(message);
	}

	public void setInputType(int inputType) {
		getInputView().setInputType(inputType);
	}

	public void setTransformationMethod(TransformationMethod method) {
		getInputView().setTransformationMethod(method);
	}
}
