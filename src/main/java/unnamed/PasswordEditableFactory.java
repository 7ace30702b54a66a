package unnamed;

import android.text.Editable;

import eu.pelravex.android.finance.view.PasswordView;

/**
 * Makes the text buffer of a password field: it holds mask characters only, whatever text it is
 * made from.
 */
public class PasswordEditableFactory extends Editable.Factory {

	private final PasswordView view;

	public PasswordEditableFactory(PasswordView view) {
		this.view = view;
	}

	@Override
	public Editable newEditable(CharSequence source) {
		return super.newEditable(PasswordView.accessSecureFilter(view).mask(source.length()));
	}
}
