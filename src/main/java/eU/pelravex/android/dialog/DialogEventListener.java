package eu.pelravex.android.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Listener of dialog event.
 *
 */
public interface DialogEventListener {

	/**
	 * Invoked when dialog event occurs
	 *
	 * @param event dialog event
	 * @param dialog dialog fragment
	 */
	void onDialogEvent(DialogEvent event, DialogFragment dialog);
}
