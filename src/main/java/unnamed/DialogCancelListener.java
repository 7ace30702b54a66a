/*
 * Binds one web-view form to dialog cancels: create stores the form, and each cancel passes it,
 * with the dialog, to the form's static dispatcher.
 */
package unnamed;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

/**
 * Cancelling a web-view form's progress dialog: handed to the form (as back).
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {

	private final BriteroWebViewFormFragment window;

	private DialogCancelListener(BriteroWebViewFormFragment window) {
		this.window = window;
	}

	/**
	 * The only way to build one, since the constructor is private.
	 */
	public static DialogCancelListener create(BriteroWebViewFormFragment window) {
		return new DialogCancelListener(window);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		BriteroWebViewFormFragment.dispatchDialogCancel(window, dialog);
	}
}
