/*
 * Holds the three states of a balance indicator, which the XML must give by their exact constant
 * names.
 */
package com.dorrebex.modules.indicator.model.balance;

public enum BalanceIndicatorStatus {
	O_K, WARNING, ERROR
}
