/*
 * Wraps balance indicator rows in an XML root named IB. The rows sit in one child list, IBA, and
 * each entry element is R.
 */
package com.dorrebex.modules.indicator.model.balance;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "IB", strict = false)
public class BalanceIndicatorPackage extends BankingPackage {
	public static final String NAME = "IB";
	public static final String BALANCE_INDICATOR_TABLE_NAME = "IBA";

	/**
	 * The list is optional, so when IBA is absent the field keeps the table built here rather than
	 * becoming null.
	 */
	@ElementList(entry = "R", name = BALANCE_INDICATOR_TABLE_NAME, required = false)
	TableImpl<BalanceIndicator> balanceIndicatorTable = new TableImpl<BalanceIndicator>(BALANCE_INDICATOR_TABLE_NAME);

	public BalanceIndicatorPackage() {
		super(NAME);
	}

	public TableImpl<BalanceIndicator> getBalanceIndicatorTable() {
		return balanceIndicatorTable;
	}
}
