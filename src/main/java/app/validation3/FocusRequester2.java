/*
 * Focus action that asks one view for focus, and does nothing when the view is null.
 */
package app.validation3;

import android.view.View;

/**
 * Ustawia fokus dla obserwowanego widoku
 *
 */

public class FocusRequester2 implements FocusAction {

	private final View view;

	public FocusRequester2(View target) {
		view = target;
	}

	@Override
	public void focus() {
		View target = view;
		if (target != null) {
			target.requestFocus();
		}
	}

}
