/*
 * Answers a back press by finishing the activity, and skips the call when it is already finishing.
 */
package eu.pelravex.vas.navigation;

import android.app.Activity;

public class ActivityFinisher implements BackHandler {
	private Activity activity;

	public ActivityFinisher(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleBack() {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
