/*
 * Immediate start that first replaces every flag on the held intent with FLAG_ACTIVITY_CLEAR_TOP
 * alone, since setFlags overwrites rather than adds, and then launches it.
 */
package eu.pelravex.vas.intent;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import launcher.IntentLauncher;

class NewTaskLaunch extends ImmediateIntentCall {

	NewTaskLaunch(Intent intent, IntentLauncher launcher, ActivityOptionsCompat options) {
		super(intent, launcher, options);
	}

	@Override
	public void call() {
		getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		super.call();
	}
}
