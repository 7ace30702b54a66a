/*
 * Maps an XML document with root element IA that holds one optional list, R entries under IAC
 * parsed into InvestmentAccount rows. This package has no PDS page descriptor list.
 */
package com.dorrebex.modules.accounts.model.investmentaccount;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "IA", strict = false)
public class InvestmentAccountPackage extends BankingPackage {
	public static final String NAME = "IA";

	public static final String INVESTMENT_ACCOUNT_TABLE_NAME = "IAC";

	@ElementList(entry = "R", name = INVESTMENT_ACCOUNT_TABLE_NAME, required = false)
	TableImpl<InvestmentAccount> investmentAccountTable = new TableImpl<InvestmentAccount>(
			INVESTMENT_ACCOUNT_TABLE_NAME);

	/**
	 * Needed by Simple XML to create the instance before it fills the table field.
	 */
	public InvestmentAccountPackage() {
		super(NAME);
	}

	public TableImpl<InvestmentAccount> getInvestmentAccountTable() {
		return investmentAccountTable;
	}
}
