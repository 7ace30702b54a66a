package eu.pelravex.base.mobilebanking.ui.base;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The first failed check of a form: the message for the user, the form item that failed and,
 * optionally, the view that should get the focus. Validation methods return null when the form
 * is valid.
 */
public class eValidationError {

	private final String message;
	private final Object item;
	private final View focusView;

	public eValidationError(String message, Object item) {
		this(message, item, item instanceof View ? (View) item : null);
	}

	public eValidationError(String message, Object item, View focusView) {
		this.message = message;
		this.item = item;
		this.focusView = focusView;
	}

	public String getMessage() {
		return message;
	}

	public Object getItem() {
		return item;
	}

	/**
	 * Shows the message in a dialog over the fragment's activity and moves the focus to the
	 * failed input. Does nothing when the fragment is not attached.
	 */
	public void show(Fragment fragment) {
		if (fragment.getActivity() == null) {
			return;
		}
		new AlertDialog.Builder(fragment.getActivity())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		if (focusView != null) {
			focusView.requestFocus();
		}
	}
}
