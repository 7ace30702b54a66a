/*
 * Gives a dialog fragment back-key handling by cancelling its Dialog.
 */
package dialogs4;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import eu.pelravex.vas.navigation.BackHandler;

/**
 * Action that cancels a dialog in response to 'back' button
 *
 */
public class DialogCancelAction implements BackHandler {

	private DialogFragment dialogFragment;
	
	public DialogCancelAction(DialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}
	
	@Override
	public void handleBack() {
		// getDialog returns null when the fragment has no Dialog at that moment. The back press
		// then goes to the host activity so it is not lost.
		Dialog dialog = dialogFragment.getDialog();
		if (dialog!=null) {
			dialog.cancel();
		} else {
			FragmentActivity activity = dialogFragment.getActivity();
			activity.onBackPressed();
		}
	}

}
