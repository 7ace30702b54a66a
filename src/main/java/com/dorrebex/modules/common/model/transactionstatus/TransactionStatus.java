/*
 * Reports a transaction's state read from XML: a status kind and the interval before the next
 * status check. Both stay null when their elements are omitted.
 */
package com.dorrebex.modules.common.model.transactionstatus;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class TransactionStatus extends LogicObject {
	
	@Element(name = "C1", required = false)
	protected TransactionStatusKind transactionStatus;
	
	@Element(name = "C2", required = false)
	protected Integer nextStatusCheckInterval;
	
	public TransactionStatusKind getTransactionStatus() {
		return transactionStatus;
	}
	
	public Integer getNextStatusCheckInterval() {
		return nextStatusCheckInterval;
	}
}
