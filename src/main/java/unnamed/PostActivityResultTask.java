package unnamed;

import eu.pelravex.android.finance.base.window.SimpleActivity;

/**
 * Runs after an activity has passed a result to its windows: the windows may have changed what
 * their menus show, so the activity's options menu is built again.
 */
public class PostActivityResultTask implements Runnable {

	private final SimpleActivity activity;

	public PostActivityResultTask(SimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.supportInvalidateOptionsMenu();
		}
	}
}
