/*
 * Tells whether a summary row is an individual entry or the total.
 */
package com.dorrebex.modules.broker.model.assets;

public enum BrokerAssetsSummaryType {
	INDIVIDUAL,
	TOTAL
}
