/*
 * Carries the investment valuation history as a table of InvestmentValuationChange rows under the
 * root PH. It follows the layout of the product-level history package but uses its own names.
 */
package com.dorrebex.modules.investment.model.valuationchange;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvestmentValuationChangeHistoryPackage.NAME, strict = false)
public class InvestmentValuationChangeHistoryPackage extends BankingPackage {

	public static final String INVESTMENT_VALUATION_CHANGE_TABLE_NAME = "PHH";
	public static final String NAME = "PH";

	/**
	 * Rows are R entries in an optional PHH list. The table is built eagerly under the same name,
	 * so the getter returns an object on a newly built package.
	 */
	@ElementList(name = INVESTMENT_VALUATION_CHANGE_TABLE_NAME, entry = "R", required = false)
	TableImpl<InvestmentValuationChange> investmentValuationChangeTable = new TableImpl<InvestmentValuationChange>(INVESTMENT_VALUATION_CHANGE_TABLE_NAME);


	public InvestmentValuationChangeHistoryPackage() {
		super(NAME);
	}


	public TableImpl<InvestmentValuationChange> getInvestmentValuationChangeTable() {
		return investmentValuationChangeTable;
	}
}
