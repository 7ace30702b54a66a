package unnamed;

import android.view.View;

import eu.pelravex.utils.error.ReportErrorActivity;

/**
 * Sends the error report and closes the report screen.
 */
public class SendClickListener implements View.OnClickListener {

	private final ReportErrorActivity activity;

	public SendClickListener(ReportErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sendReport();
		activity.finish();
	}
}
