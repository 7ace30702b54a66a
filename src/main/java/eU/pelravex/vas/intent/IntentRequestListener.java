/*
 * Answers each intent request event by passing its request code with RESULT_CANCELED and null data
 * to the ActivityLauncher.
 */
package eu.pelravex.vas.intent;

import com.dorrebex.android.logic.event.EventListener;

import intents.ActivityLauncher;

public class IntentRequestListener implements EventListener<IntentRequest> {

	private ActivityLauncher launcher;

	public IntentRequestListener(ActivityLauncher launcher) {
		super();
		this.launcher = launcher;
	}

	@Override
	public void onEvent(IntentRequest source) {
		launcher.launch(source.getRequestCode(), android.app.Activity.RESULT_CANCELED, null);
	}

}
