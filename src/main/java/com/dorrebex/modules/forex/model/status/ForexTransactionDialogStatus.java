/*
 * Holds a dialog mode, a refresh interval and a transaction date, read from elements C1 to C3 of
 * one XML row; any absent element leaves its field null, so check each getter before use.
 */
package com.dorrebex.modules.forex.model.status;

import com.dorrebex.modules.all.TransactionStatusDialogMode;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTransactionDialogStatus extends LogicObject {
	@Element(name = "C1", required = false)
	protected TransactionStatusDialogMode transactionStatus;
	/**
	 * A boxed Integer, so a missing C2 gives null rather than zero; this class does not fix its
	 * unit.
	 */
	@Element(name = "C2", required = false)
	protected Integer refreshInterval;
	@Element(name = "C3", required = false)
	protected Date transactionDate;

	public TransactionStatusDialogMode getTransactionStatus() {
		return transactionStatus;
	}

	public Integer getRefreshInterval() {
		return refreshInterval;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

}
