/*
 * Finishes the activity it was built with on any click; the clicked view is not used.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen without doing anything.
 */
public class CancelClickListener implements View.OnClickListener {

	private final Activity activity;

	public CancelClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
