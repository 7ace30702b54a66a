/*
 * Wraps investment groups under the XML root IG, in one optional list named IWG whose entries are
 * R elements.
 */
package com.dorrebex.modules.investment.model.group;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "IG", strict = false)
public class InvestmentGroupPackage extends BankingPackage {
	public static final String NAME = "IG";
	public static final String INVESTMENT_GROUP_TABLE_NAME = "IWG";

	/**
	 * The list element is named IWG, not IG. A missing list leaves the preset table in the field.
	 */
	@ElementList(entry = "R", name = INVESTMENT_GROUP_TABLE_NAME, required = false)
	TableImpl<InvestmentGroup> investmentGroupTable = new TableImpl<InvestmentGroup>(INVESTMENT_GROUP_TABLE_NAME);

	public InvestmentGroupPackage() {
		super(NAME);
	}

	public TableImpl<InvestmentGroup> getInvestmentGroupTable() {
		return investmentGroupTable;
	}
}
