package app.account;

import eu.pelravex.vas.impl.ActionExecutor;

public final class AccountManagementStarter {

	/**
	 * Resets shared state by calling clearAll on the ActionExecutor singleton.
	 */
	public static void start() {
		ActionExecutor.getInstance().clearAll();
	}

}
