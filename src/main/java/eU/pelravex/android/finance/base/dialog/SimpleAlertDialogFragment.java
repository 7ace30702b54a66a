/*
 * Builds an alert dialog from the inherited dialogContent, with this fragment as the listener for
 * all three buttons. Each click therefore goes out through sendButtonClickedEvent as a
 * ButtonClickedEvent that carries the button id.
 */
package eu.pelravex.android.finance.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.AppAlertDialogBuilder;

public class SimpleAlertDialogFragment extends AlertDialogFragment implements DialogInterface.OnClickListener {
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AppAlertDialogBuilder alertDialogBuilder = new AppAlertDialogBuilder(getActivity()); 
		alertDialogBuilder.setPositiveButton(dialogContent.getPositiveButton(), this)
			.setNegativeButton(dialogContent.getNegativeButton(), this)
			.setNeutralButton(dialogContent.getNeutralButton(), this)
			.setTitle(dialogContent.getTitle())
			.setMessage(dialogContent.getMessage());
		return alertDialogBuilder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		sendButtonClickedEvent(dialog, id);
	}
}
