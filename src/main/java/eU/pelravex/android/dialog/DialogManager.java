package eu.pelravex.android.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Enables showing Android DialogFragment in centralized way.
 *
 */
public interface DialogManager extends DialogEventListener, DialogRegistry {

	/**
	 * Shows dialog, optionally returning result to the given listener
	 *
	 * @param dialogId dialog unique accessor id
	 * @param dialog dialog instance
	 * @param listener event listener
	 */
	void showDialog(String dialogId, DialogFragment dialog, DialogEventListener listener);

	default void show(String dialogId, DialogFragment dialog, DialogEventListener listener) {
		showDialog(dialogId, dialog, listener);
	}
}
