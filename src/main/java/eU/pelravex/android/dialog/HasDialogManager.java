package eu.pelravex.android.dialog;

/**
 * Adds dialog manager accessor to host object.
 *
 */
public interface HasDialogManager {

	/**
	 * Lets callers reach the host's DialogManager without knowing the host type.
	 */
	DialogManager getDialogManager();

}
