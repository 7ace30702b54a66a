/*
 * A configuration item that passes its fully qualified class name to the base. Its getters are
 * fixed, always returning KILL and never restartable.
 */
package eu.pelravex.mobilebanking.system.configuration.communication;

import unnamed.ConfigItem;

public class ErrorStatusConfig extends ConfigItem {
	public static String className = "eu.pelravex.mobilebanking.system.configuration.communication.ErrorStatusConfig";

	public enum ErrorActionType {
		KILL, RESTART
	}

	public ErrorStatusConfig() {
		super(className);
	}

	public ErrorActionType getActionType() {
		return ErrorActionType.KILL;
	}

	public boolean isRestartable() {
		return false;
	}
}
