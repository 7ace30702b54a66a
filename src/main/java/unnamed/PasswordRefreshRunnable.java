package unnamed;

import android.text.method.TransformationMethod;

import eu.pelravex.android.finance.view.PasswordView;

/**
 * Draws a password field again after it turned secure or clear: its transformation is applied
 * anew (the masked text passes the secure filter unchanged) and the cursor goes back to the end.
 */
public class PasswordRefreshRunnable implements Runnable {

	private final PasswordView view;

	public PasswordRefreshRunnable(PasswordView view) {
		this.view = view;
	}

	@Override
	public void run() {
		TransformationMethod transformation = view.getTransformationMethod();
		view.setTransformationMethod(null);
		view.setTransformationMethod(transformation);
		view.setSelection(view.length());
	}
}
