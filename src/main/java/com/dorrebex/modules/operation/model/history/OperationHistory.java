/*
 * Holds one row of the OHT table: Simple XML fills the fields from the optional elements C2 to
 * C14, converting the text to BigDecimal, Currency, Date or OperationType as each field declares.
 * The getters return the stored values, and absent elements leave fields null.
 */
package com.dorrebex.modules.operation.model.history;

import com.dorrebex.modules.operation.model.OperationType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OperationHistory extends LogicObject {

	@Element(name = "C2", required = false)
	protected String operationName;
	@Element(name = "C3", required = false)
	protected String sourceAccountID;
	@Element(name = "C4", required = false)
	protected String recipientAccountNumber;
	@Element(name = "C5", required = false)
	protected String recipientName;
	@Element(name = "C6", required = false)
	protected String title;
	/**
	 * amount and balance are BigDecimal values, so decimal text such as 12.50 keeps its exact
	 * digits and a scale of 2.
	 */
	@Element(name = "C7", required = false)
	protected BigDecimal amount;
	/**
	 * The currency is built from the element's currency-code text, for example EUR.
	 */
	@Element(name = "C8", required = false)
	protected Currency currency;
	/**
	 * type at C9 stays raw text, while operationType at C13 is converted to OperationType; the two
	 * fields are read independently of each other.
	 */
	@Element(name = "C9", required = false)
	protected String type;
	@Element(name = "C10", required = false)
	protected String status;
	/**
	 * accountDate (C11) and sendDate (C12) are separate optional elements, so either one can be
	 * null while the other is set.
	 */
	@Element(name = "C11", required = false)
	protected Date accountDate;
	@Element(name = "C12", required = false)
	protected Date sendDate;
	@Element(name = "C13", required = false)
	protected OperationType operationType;
	@Element(name = "C14", required = false)
	protected BigDecimal balance;

	public String getOperationName() {
		return operationName;
	}

	public String getSourceAccountID() {
		return sourceAccountID;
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

	public String getType() {
		return type;
	}

	public String getStatus() {
		return status;
	}

	public Date getAccountDate() {
		return accountDate;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public OperationType getOperationType() {
		return operationType;
	}

	public BigDecimal getBalance() {
		return balance;
	}

}
