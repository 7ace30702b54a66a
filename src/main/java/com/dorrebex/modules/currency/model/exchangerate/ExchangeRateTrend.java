/*
 * Lists the three directions an exchange rate can move: up, down or flat.
 */
package com.dorrebex.modules.currency.model.exchangerate;

public enum ExchangeRateTrend {
	UPWARD_TREND,
	DOWNWARD_TREND,
	CONST_TREND;
}
