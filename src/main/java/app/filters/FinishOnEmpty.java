/*
 * Cancel listener that finishes the Activity only when its EnabledCheck reports false, leaving it
 * open otherwise.
 */
package app.filters;

import android.app.Activity;

import filters.CancelListener;

public class  FinishOnEmpty implements CancelListener {

	private Activity activity;
	private EnabledCheck check;

	public FinishOnEmpty(Activity activity, EnabledCheck check) {
		this.activity = activity;
		this.check = check;
	}

	@Override
	public void notifyCancelled() {
		if (!check.isEnabled()) {
			activity.finish();
		}
	}
}
