/*
 * Holds one row of the POI table: Simple XML reads the optional elements C2 to C13 into typed
 * fields, and the getters return them as stored. A missing element leaves its field null.
 */
package com.dorrebex.modules.operation.model.pending;

import com.dorrebex.modules.operation.model.OperationType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PendingTransaction extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;
	@Element(name = "C3", required = false)
	protected String accountID;
	@Element(name = "C4", required = false)
	protected String recipientAccountNumber;
	@Element(name = "C5", required = false)
	protected String recipientName;
	@Element(name = "C6", required = false)
	protected String title;
	/**
	 * amount keeps the exact digits of its text as a BigDecimal, and currency at C8 is read from a
	 * currency code.
	 */
	@Element(name = "C7", required = false)
	protected BigDecimal amount;
	@Element(name = "C8", required = false)
	protected Currency currency;
	/**
	 * Unlike OperationHistory, here the String field at C9 is named operationType and the
	 * OperationType field at C13 is named type. So getOperationType returns raw text and getType
	 * returns the converted value.
	 */
	@Element(name = "C9", required = false)
	protected String operationType;
	@Element(name = "C10", required = false)
	protected String status;
	/**
	 * createDate (C11) and executionDate (C12) are read independently; nothing in this class
	 * orders them or requires either one.
	 */
	@Element(name = "C11", required = false)
	protected Date createDate;
	@Element(name = "C12", required = false)
	protected Date executionDate;
	@Element(name = "C13", required = false)
	protected OperationType type;

	public String getName() {
		return name;
	}

	public String getAccountID() {
		return accountID;
	}

	public String getRecipientAccountNumber() {
		return recipientAccountNumber;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public String getTitle() {
		return title;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getOperationType() {
		return operationType;
	}

	public String getStatus() {
		return status;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public OperationType getType() {
		return type;
	}

}
