package dialogs4;

import eu.pelravex.android.dialog.DialogEvent;

/**
 * Interface used to confirm selection in dialog. Implemented for example by dialog fragments. 
 *
 */
public interface SelectionConfirmer {

	/**
	 * Receives each dialog event to act on, such as a button click or an item selection.
	 */
	public void confirmDialogSelection(DialogEvent event);
}
