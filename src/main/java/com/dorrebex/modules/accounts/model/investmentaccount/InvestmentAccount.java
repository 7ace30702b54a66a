/*
 * Holds one investment account row parsed by Simple XML from elements C2 to C6: number, name,
 * owner, ownership type and a default flag. Rows come from the IAC table in
 * InvestmentAccountPackage.
 */
package com.dorrebex.modules.accounts.model.investmentaccount;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvestmentAccount extends LogicObject {

	@Element(name = "C2", required = false)
	protected String accountNumber;

	@Element(name = "C3", required = false)
	protected String accountName;

	@Element(name = "C4", required = false)
	protected String owner;

	@Element(name = "C5", required = false)
	protected String ownershipType;

	/**
	 * Boxed so that a missing C6 stays null rather than false.
	 */
	@Element(name = "C6", required = false)
	protected Boolean isDefault;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getOwner() {
		return owner;
	}

	public String getOwnershipType() {
		return ownershipType;
	}

	/**
	 * May return null; unboxing it to boolean would throw NullPointerException.
	 */
	public Boolean getisDefault() {
		return isDefault;
	}
}
