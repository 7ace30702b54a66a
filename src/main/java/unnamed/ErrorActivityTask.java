package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorActivity;

/**
 * Runs once ErrorActivity is on screen: shows the message passed in EXTRA_MESSAGE in a dialog and
 * closes the activity when the dialog goes away.
 */
public class ErrorActivityTask implements Runnable {

	private final ErrorActivity activity;

	public ErrorActivityTask(ErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		String message = activity.getIntent().getStringExtra(ErrorActivity.EXTRA_MESSAGE);
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						activity.finish();
					}
				})
				.show();
	}
}
