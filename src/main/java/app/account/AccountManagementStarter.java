package app.account;

import eu.pelravex.vas.impl.VasContext;

public final class AccountManagementStarter {

	/**
	 * Resets shared state by calling clearAll on the VasContext singleton.
	 */
	public static void start() {
		VasContext.getInstance().clearAll();
	}

}
