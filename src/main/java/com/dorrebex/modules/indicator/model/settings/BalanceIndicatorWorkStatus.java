package com.dorrebex.modules.indicator.model.settings;

/**
 * Holds the four work states of a balance indicator setting, which are matched by their exact
 * constant names.
 */
public enum BalanceIndicatorWorkStatus {
	ON, ON_FOR_PROFILE, OFF, COMMUNIQUE
}
