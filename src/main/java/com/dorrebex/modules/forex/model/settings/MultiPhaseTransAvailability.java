/*
 * Two-state value of ForexSettings.multiPhaseTransAvailability; the XML text must match a constant
 * name.
 */
package com.dorrebex.modules.forex.model.settings;

public enum MultiPhaseTransAvailability {
	NOT_AVAILABLE,
	AVAILABLE
}
