/*
 * Forwards a result code, with or without data, to the activity that hosts the window.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.finance.base.window.SimpleWindow;

/**
 * Sets a window's result: the result of the activity that shows it.
 */
public class WindowResultHandler {

	private final SimpleWindow window;

	public WindowResultHandler(SimpleWindow window) {
		this.window = window;
	}

	public void setResult(int resultCode, Intent data) {
		Activity activity = window.getActivity();
		// When the window has no activity, the result is dropped.
		if (activity != null) {
			activity.setResult(resultCode, data);
		}
	}

	public void setResult(int resultCode) {
		Activity activity = window.getActivity();
		if (activity != null) {
			activity.setResult(resultCode);
		}
	}
}
