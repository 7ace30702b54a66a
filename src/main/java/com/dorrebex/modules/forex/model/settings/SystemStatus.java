/*
 * Value of ForexSettings.systemStatus; the XML text must match a constant name.
 */
package com.dorrebex.modules.forex.model.settings;

public enum SystemStatus {
	NOT_WORKING,
	WORKING
}
