/*
 * The two values that a DefinedTransfer C11 column is read into, matched by exact constant name.
 */
package com.dorrebex.modules.operation.model.defined;

public enum DefinedTransferStatus {

	ACTIVE, INACTIVE
}
