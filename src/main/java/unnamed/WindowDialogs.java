package unnamed;

import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;

/**
 * The dialogs a window shows through its dialog manager.
 */
public class WindowDialogs {

	public static final String INFO_DIALOG_ID = "INFO_DIALOG";

	private final DialogManager dialogManager;

	public WindowDialogs(DialogManager dialogManager) {
		this.dialogManager = dialogManager;
	}

	/**
	 * An information: title, message and an OK button.
	 */
	public void showInfo(String title, String message) {
		showInfo(title, message, null);
	}

	public void showInfo(String title, String message, DialogEventListener listener) {
		AlertDialogBuilder builder = new AlertDialogBuilder(title, message).setPositiveButton(android.R.string.ok);
		dialogManager.show(INFO_DIALOG_ID, builder.build(), listener);
	}
}
