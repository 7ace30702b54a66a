/*
 * Lifecycle states that CyclicTransfer reads from its element C11.
 */
package com.dorrebex.modules.operation.model.cyclic;

public enum TransferStatus {

	UNDEFINED, ACTIVE, INACTIVE;
	
}
