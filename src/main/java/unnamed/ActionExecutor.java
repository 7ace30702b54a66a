package unnamed;

import eu.pelravex.base.system.eWindowManager;

/**
 * Runs a mapped action on a list's model: its window is opened from the list.
 */
public final class ActionExecutor {

	/**
	 * The request code windows opened by an action answer with (the list screens' default).
	 */
	public static final int REQUEST_CODE = 100;

	private ActionExecutor() {
	}

	public static void execute(eWindowManager.WindowLauncherBuilder builder, ListPageModel model) {
		model.launchWindow(builder, REQUEST_CODE);
	}
}
