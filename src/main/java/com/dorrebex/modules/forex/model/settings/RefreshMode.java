/*
 * Value of ForexSettings.refreshMode, chosen by matching the element text exactly.
 */
package com.dorrebex.modules.forex.model.settings;

public enum RefreshMode {
	AUTOMATIC,
	MANUAL
}
