/*
 * Writes a fixed action string onto each intent passed to it, replacing any action the intent
 * already had.
 */
package eu.pelravex.vas.navigation;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;

public class ActionModifier implements IntentWriter {
	private String action;

	public ActionModifier(String action) {
		this.action = action;
	}

	@Override
	public void writeToIntent(Intent intent) {
		intent.setAction(action);
	}
}
