/*
 * Lists the four completion states a BrokerDisposition status element may hold.
 */
package com.dorrebex.modules.broker.model.disposition;

public enum BrokerDispositionStatus {
	UNDEFINED, FULLY_COMPLETED, COMPLETED, UNCOMPLETED
}
