/*
 * Packs a page of investment history under the XML root IH. IHI lists InvestmentHistory rows and
 * PDS lists PageDescriptor rows, both as R entries and both optional.
 */
package com.dorrebex.modules.investment.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "IH", strict = false)
public class InvestmentHistoryPackage extends BankingPackage {
	public static final String NAME = "IH";
	public static final String INVESTMENT_HISTORY_TABLE_NAME = "IHI";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * A missing IHI leaves the preset table, named IHI, in the field.
	 */
	@ElementList(entry = "R", name = INVESTMENT_HISTORY_TABLE_NAME, required = false)
	TableImpl<InvestmentHistory> investmentHistoryTable = new TableImpl<InvestmentHistory>(INVESTMENT_HISTORY_TABLE_NAME);
	/**
	 * PDS is read from the same IH root as the history rows. If it is absent, the field keeps the
	 * preset table named PDS.
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public InvestmentHistoryPackage() {
		super(NAME);
	}

	public TableImpl<InvestmentHistory> getInvestmentHistoryTable() {
		return investmentHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
