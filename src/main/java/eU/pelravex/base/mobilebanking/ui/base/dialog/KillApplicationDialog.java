/*
 * Builds an information alert that asks whether to exit, with an OK and a No button. The OK button
 * gets an ExitConfirmListener and the No button gets an ExitCancelListener, each given this
 * fragment. All texts are string resources resolved through ResourceUtils.
 */
package eu.pelravex.base.mobilebanking.ui.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.pelravex.mobilebanking.R;

import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.ResourceUtils;

public class KillApplicationDialog extends DialogFragment {
	

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		String question = ResourceUtils.getString(R.string.EXIT_QUESTION);
		String ok = ResourceUtils.getString(R.string.MESSAGE_OK);
		String no = ResourceUtils.getString(R.string.ID_NO);
		String title = ResourceUtils.getString(R.string.INFORMATION_TITLE);


		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(question);

		builder.setPositiveButton(ok, new ExitConfirmListener(this));

		builder.setNegativeButton(no, new ExitCancelListener(this));

		// The dialog is created, not shown, because DialogFragment shows whatever onCreateDialog
		// returns.
		return builder.create();

	}

	
}
