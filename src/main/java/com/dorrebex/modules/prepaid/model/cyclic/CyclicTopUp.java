/*
 * Maps one recurring phone top-up read from XML: name, operator, phone number, amount and
 * currency, frequency and status text, the cycle end date, the next execution date, and the linked
 * account. Simple binds fields by element name, so declaring C9 before C8 changes nothing, and C1
 * is not read.
 */
package com.dorrebex.modules.prepaid.model.cyclic;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CyclicTopUp extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String operator;

	@Element(name = "C4", required = false)
	protected String phoneNumber;

	@Element(name = "C5", required = false)
	protected BigDecimal amount;

	@Element(name = "C6", required = false)
	protected Currency currency;

	@Element(name = "C7", required = false)
	protected String frequency;

	@Element(name = "C9", required = false)
	protected String status;

	@Element(name = "C8", required = false)
	protected Date cycleEndDate;

	/**
	 * Both dates come from element text through Simple's date conversion, and an absent C8 or C10
	 * leaves its getter returning null.
	 */
	@Element(name = "C10", required = false)
	protected Date nextExecDate;

	@Element(name = "C11", required = false)
	protected String linkedAccount;

	public String getName() {
		return name;
	}

	public String getOperator() {
		return operator;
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

	public String getFrequency() {
		return frequency;
	}

	public Date getCycleEndDate() {
		return cycleEndDate;
	}

	public String getStatus() {
		return status;
	}

	public Date getNextExecDate() {
		return nextExecDate;
	}

	public String getLinkedAccount() {
		return linkedAccount;
	}
}
