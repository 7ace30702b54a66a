package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * The user confirmed leaving the application: the dialog closes and every screen of the task is
 * finished.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

	private final DialogFragment dialog;

	public ExitConfirmListener(DialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		Activity activity = dialog.getActivity();
		dialog.dismiss();
		if (activity != null) {
			activity.finishAffinity();
		}
	}
}
