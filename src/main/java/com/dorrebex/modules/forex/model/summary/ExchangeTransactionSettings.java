/*
 * Holds status-check flags and a period read from elements C0 to C3, as one row of the SFS table
 * in ExchangeTransactionSummaryDataSet. All four fields are boxed, so a missing element leaves
 * null rather than false or zero.
 */
package com.dorrebex.modules.forex.model.summary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExchangeTransactionSettings extends LogicObject {

	@Element(name = "C0", required = false)
	protected Boolean transactionStatusCheck;
	@Element(name = "C1", required = false)
	protected Integer transactionStatusCheckPeriod;
	@Element(name = "C2", required = false)
	protected Boolean transactionCancelNotify;
	@Element(name = "C3", required = false)
	protected Boolean transactionStatusCheckAfterCounterExpiry;

	/**
	 * Unboxing any of these getters while the value is null throws NullPointerException, so test
	 * for null first.
	 */
	public Boolean getTransactionStatusCheck() {
		return transactionStatusCheck;
	}

	public Integer getTransactionStatusCheckPeriod() {
		return transactionStatusCheckPeriod;
	}

	public Boolean getTransactionCancelNotify() {
		return transactionCancelNotify;
	}

	public Boolean getTransactionStatusCheckAfterCounterExpiry() {
		return transactionStatusCheckAfterCounterExpiry;
	}

}
