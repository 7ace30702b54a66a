package eu.pelravex.android.dialog;

/**
 * DialogRegistry enables registering DialogEventListener for listening on dialog events
 *
 */
public interface DialogRegistry {

	/**
	 * In DefaultDialogManager, added is true for a fragment present under the tag even when its
	 * dialog is not showing yet.
	 */
	boolean isDialogAdded(String dialogTag);

	boolean isDialogShown(String dialogTag);

	/**
	 * Registers given listener in dialog listener registry
	 *
	 * @param dialogId dialog id
	 * @param listener dialog event listener
	 */
	void registerListener(String dialogId, DialogEventListener listener);
}
