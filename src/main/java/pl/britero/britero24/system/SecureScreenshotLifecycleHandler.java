/*
 * Activity lifecycle callback that sets FLAG_SECURE on each activity's window at creation, which
 * blocks screenshots and hides content in the recents view.
 */
package pl.britero.britero24.system;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import pl.britero.britero24.system.debug.ActivityLifecycleCallbacksAdapter;

public class SecureScreenshotLifecycleHandler extends
		ActivityLifecycleCallbacksAdapter {

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		super.onActivityCreated(activity, savedInstanceState);
		// Passing the flag as both value and mask sets that one bit and leaves the others
		// unchanged.
		activity.getWindow().setFlags(LayoutParams.FLAG_SECURE,
				LayoutParams.FLAG_SECURE);
	}
}
