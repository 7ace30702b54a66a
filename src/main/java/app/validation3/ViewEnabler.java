/*
 * Enables or disables a view fetched from a supplier, skipping the call when the supplier returns
 * null.
 */
package app.validation3;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Wlacza lub blokuje widok
 *
 */

public class ViewEnabler implements Enableable {

	private Function0<? extends View> viewGetter;

	public ViewEnabler(Function0<? extends View> view) {
		viewGetter = view;
	}

	/* (non-Javadoc)
	 * @see app.validation3.Enableable#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean e) {
		// The supplier is asked again on each call, so this reaches whatever view it returns at
		// that moment.
		View view = viewGetter.invoke();
		if (view != null) {
			view.setEnabled(e);
		}
	}
}
