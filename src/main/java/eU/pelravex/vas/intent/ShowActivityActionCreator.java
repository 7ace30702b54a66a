/*
 * Creates actions that show an activity from an IntentHolder. createAction registers an empty
 * result handler under a key built from the code. The returned action either navigates up to the
 * current activity or calls the held intent under that key.
 */
package eu.pelravex.vas.intent;

import android.app.Activity;
import android.content.Intent;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.intents.EmptyIntentHandler;

import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.action2.DynamicActionIntentManipulator;
import eu.pelravex.vas.navigation.IntentHolder;

import intents.IntentCaller;

import operation.binding.ResultErrorListener;

import app.intent.callers.IntentUtils;

public class ShowActivityActionCreator implements WindowActionCreator<IntentHolder, Void, Void> {

	private final IntentCaller caller;
	private Activity activity;

	public ShowActivityActionCreator(IntentCaller caller, Activity activity) {
		this.caller = caller;
		this.activity = activity;
	}

	private void navigateOrLaunch(ResultErrorListener all, String key, IntentHolder intentHolder) {
		// Success is reported before any navigation, whatever its outcome.
		all.onResult(null);
		if (intentHolder.isRetained()) {
			// The up target is this activity's own component, adjusted by the holder's
			// manipulator; when navigateUpTo returns false, the intent is launched instead.
			Intent target = IntentUtils.applyAndNormalize(new DynamicActionIntentManipulator(intentHolder), new Intent().setComponent(activity.getIntent()
					.getComponent()));
			boolean upDone = activity.navigateUpTo(target);
			if (!upDone) {
				launchWindow(key, intentHolder);
			}
		} else {
			launchWindow(key, intentHolder);
		}
	}

	private void launchWindow(String key, IntentHolder intentHolder) {
		caller.call(key, intentHolder.getIntent(), EmptyIntentHandler.INSTANCE);
	}

	@Override
	public ValueAction<? super IntentHolder> createAction(final ResultErrorListener<? super Void, ? super Void> all, int code) {
		// For example, code 4 yields the fixed prefix followed by 4.
		String key = "ShowActivityActionCreator.INTENT_CHECK_PARAM_ARG_NAMESHOW_ACTIVITY_ACTION_CREATOR" + code;
		caller.register(key, EmptyIntentHandler.INSTANCE);
		return intentHolder -> navigateOrLaunch(all, key, intentHolder);
	}

}
