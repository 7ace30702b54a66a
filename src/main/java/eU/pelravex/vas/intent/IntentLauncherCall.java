package eu.pelravex.vas.intent;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import launcher.IntentLauncher;

/**
 * Starts the held intent through an {@link IntentLauncher}, passing the activity options when they are given.
 */
abstract class IntentLauncherCall implements IntentFactory.StartAction {
	private IntentLauncher launcher;
	private final ActivityOptionsCompat options;
	private final Intent intent;

	IntentLauncherCall(Intent intent, IntentLauncher launcher, ActivityOptionsCompat options) {
		super();
		this.intent = intent;
		this.launcher = launcher;
		this.options = options;
	}

	/**
	 * Both branches use request code 65535, so results from this call always come back under that
	 * code. Options only add the bundle argument.
	 */
	protected void launch() {
		if (options == null) launcher.launch(getIntent(), 65535); else launcher.launch(getIntent(),
				65535, options.toBundle());
	}

	protected Intent getIntent() {
		return intent;
	}

}
