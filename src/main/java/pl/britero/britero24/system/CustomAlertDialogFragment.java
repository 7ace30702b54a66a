/*
 * Alert dialog fragment that builds a platform AlertDialog from the inherited dialogContent and
 * reports each button click through the base event method.
 */
package pl.britero.britero24.system;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.finance.base.dialog.AlertDialogFragment;

public class CustomAlertDialogFragment extends AlertDialogFragment implements DialogInterface.OnClickListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());

		// All three buttons share this fragment as their listener, so onClick tells them apart by
		// the button index.
		adb.setPositiveButton(dialogContent.getPositiveButton(), this)
				.setNegativeButton(dialogContent.getNegativeButton(), this)
				.setNeutralButton(dialogContent.getNeutralButton(), this)
				.setTitle(dialogContent.getTitle())
				.setMessage(dialogContent.getMessage());

		return adb.create();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The index i is the DialogInterface BUTTON_* constant of the pressed button and is passed
		// on unchanged.
		sendButtonClickedEvent(dialogInterface, i);
	}

}
