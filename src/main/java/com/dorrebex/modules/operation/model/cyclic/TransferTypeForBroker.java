/*
 * Broker transfer kinds, read by name from CyclicTransferForBroker's C2 element.
 */
package com.dorrebex.modules.operation.model.cyclic;

public enum TransferTypeForBroker {

	DEFAULT, BONDS_INTEREST_TRANSFER, BONDS_REDEMPTION, DIVIDEND, FUNDS_AFTER_SESSION;
	
}
