package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * The user chose to stay: only the dialog closes.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

	private final DialogFragment dialog;

	public ExitCancelListener(DialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
