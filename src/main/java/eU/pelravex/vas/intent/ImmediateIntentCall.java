/*
 * Start action whose call launches the held intent straight away through the inherited
 * IntentLauncherCall launch.
 */
package eu.pelravex.vas.intent;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import launcher.IntentLauncher;

class ImmediateIntentCall extends IntentLauncherCall {

	ImmediateIntentCall(Intent intent, IntentLauncher launcher, ActivityOptionsCompat options) {
		super(intent, launcher, options);
	}

	@Override
	public void call() {
		launch();

	}
}
