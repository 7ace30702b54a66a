package unnamed;

import android.content.Intent;

import eu.pelravex.android.finance.base.window.SimpleWindow;

/**
 * Starts the start menu the way the framework's splash does (the START_MENU action, kept inside
 * this package), with the push message in "GCM_ACTION" when there is one.
 */
public class StartMenuActionResolver extends BaseActionResolver<StartMenuAction, Void, SimpleWindow> {

	public static final String ACTION_START_MENU = "START_MENU";

	@Override
	public void onExecute(StartMenuAction action) {
		Intent intent = new Intent(ACTION_START_MENU);
		intent.setPackage(getContext().requireContext().getPackageName());
		if (action.getGcmMessage() != null) {
			intent.putExtra("GCM_ACTION", action.getGcmMessage());
		}
		getContext().startActivity(intent);
	}
}
