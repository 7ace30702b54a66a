/*
 * Holds one account statement read from XML: its number, a date, the start and end balances and
 * the balance currency code, mapped from elements C2 to C6. All elements are optional and the root
 * is not strict. Missing values come back as null and unknown elements are skipped.
 */
package com.dorrebex.modules.statement.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class AccountStatement extends LogicObject {

	@Element(name = "C2", required = false)
	protected Integer statementNumber;
	@Element(name = "C3", required = false)
	protected Date statementData;
	/**
	 * Balances use BigDecimal, so amounts keep their exact decimal digits with no binary rounding.
	 */
	@Element(name = "C4", required = false)
	protected BigDecimal startBalance;
	@Element(name = "C5", required = false)
	protected BigDecimal endBalance;
	@Element(name = "C6", required = false)
	protected String balanceCurrency;

	public Integer getStatementNumber() {
		return statementNumber;
	}

	public Date getStatementData() {
		return statementData;
	}

	public BigDecimal getStartBalance() {
		return startBalance;
	}

	public BigDecimal getEndBalance() {
		return endBalance;
	}

	public String getBalanceCurrency() {
		return balanceCurrency;
	}

}
