package unnamed;

import android.text.Spannable;

import eu.pelravex.android.finance.view.PasswordView;

/**
 * Makes the spannable text of a password field: mask characters only, whatever text it is made
 * from.
 */
public class PasswordSpannableFactory extends Spannable.Factory {

	private final PasswordView view;

	public PasswordSpannableFactory(PasswordView view) {
		this.view = view;
	}

	@Override
	public Spannable newSpannable(CharSequence source) {
		return super.newSpannable(PasswordView.accessSecureFilter(view).mask(source.length()));
	}
}
