package unnamed;

import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;

import pl.britero.britero24.R;

/**
 * Shows a message (a title and a text with an OK button) among a window's dialogs; the listener,
 * when given, gets the dialog's events.
 */
public class MessagePresenter {

	private static final String MESSAGE_DIALOG_TAG = "MessagePresenter.MESSAGE";

	public void share(String title, String message, DialogEventListener listener, RepositoryEnvironment windowHelper) {
		windowHelper.getDialogHelper().show(MESSAGE_DIALOG_TAG,
				new AlertDialogBuilder(title, message).setPositiveButton(ResourceStrings.get(R.string.OK)).build(), listener);
	}
}
