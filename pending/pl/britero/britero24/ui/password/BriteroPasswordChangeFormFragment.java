/*
 * Changes how the password-change form reacts to back and submit. On back, the password model is
 * checked in a fixed order. A pending activation wins and shows a cancel-confirmation dialog.
 * Otherwise a required start activity opens the start menu with CLEAR_TOP. Only when neither
 * applies does the parent handle back.
 */
package pl.britero.britero24.ui.password;

import android.content.Intent;
import android.view.View;

import eu.pelravex.mobilebanking.ui.access.ChangePasswordFormFragment;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.startmenu.StartMenuActivity;

import unnamed.DialogCancelListener;
import unnamed.PasswordChangeModel;
import unnamed.ResourceUtils;

public class BriteroPasswordChangeFormFragment extends ChangePasswordFormFragment {
	public static final String START_ACTIVITY_TAG = "START_ACTIVITY";

	@Override
	public boolean onBackPressed() {
		boolean handled;
		boolean isActivationRequired = ((PasswordChangeModel)getPasswordModel()).isActivationRequired();
		boolean startActivityRequired = ((PasswordChangeModel)getPasswordModel()).isStartActivityRequired();
		if (isActivationRequired) {
			String cancelMessage = ResourceUtils.getString(R.string.ACTIVATION_CANCEL);
			getDialogHost().showDialog(getTag(), cancelMessage, new DialogCancelListener(this));
			handled = true;
		} else if (startActivityRequired) {
			Intent startActivityIntent = StartMenuActivity.createIntent(getContext());
			startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getWindowHelper().getFragmentRegistry().startActivity(START_ACTIVITY_TAG, startActivityIntent, null);
			handled = true;
		} else {
			handled = super.onBackPressed();
		}
		return handled;
	}

	@Override
	public void onClick(View w) {
		super.onClick(w);
		// The parent handles the click first. Only if validate returns null afterwards is the
		// close-OK intent set as the window result with code 1000.
		if (validate() == null) {
			Intent i = new Intent();
			i.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultOk");
			setWindowResult(1000, i);
		}
	}

}
