/*
 * Maps one saved prepaid top-up definition from an XML row: name, phone number, amount with its
 * currency, operator, and whether it needs authorization. Fields bind by element name, so no C1 is
 * read, and the non-strict root skips unknown elements.
 */
package com.dorrebex.modules.prepaid.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DefinedPrepaid extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String phoneNumber;

	@Element(name = "C4", required = false)
	protected BigDecimal amount;

	@Element(name = "C5", required = false)
	protected Currency currency;

	@Element(name = "C6", required = false)
	protected String operator;

	/**
	 * The C7 text must match an enum constant name exactly, for example AUTORIZATION, or the row
	 * fails to parse.
	 */
	@Element(name = "C7", required = false)
	protected DefinedPrepaidType prepaidType;

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getOperator() {
		return operator;
	}

	public DefinedPrepaidType getPrepaidType() {
		return prepaidType;
	}
}
