/*
 * Groups two optional lists under the XML root FH. FHI holds InvestmentHistoryInfo rows and FHC
 * holds InvestmentChangeHistory rows, each as R entries.
 */
package com.dorrebex.modules.investment.model.changehistory;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "FH", strict = false)
public class InvestmentChangeHistoryPackage extends BankingPackage {
	public static final String NAME = "FH";
	public static final String INVESTMENT_HISTORY_INFO_TABLE_NAME = "FHI";
	public static final String INVESTMENT_CHANGE_HISTORY_TABLE_NAME = "FHC";

	/**
	 * If FHI is missing, the field keeps the table created here with the FHI name.
	 */
	@ElementList(entry = "R", name = INVESTMENT_HISTORY_INFO_TABLE_NAME, required = false)
	TableImpl<InvestmentHistoryInfo> investmentHistoryInfoTable = new TableImpl<InvestmentHistoryInfo>(INVESTMENT_HISTORY_INFO_TABLE_NAME);
	/**
	 * FHC is read independently of FHI, so either list may arrive without the other. An absent
	 * list leaves its preset table in place.
	 */
	@ElementList(entry = "R", name = INVESTMENT_CHANGE_HISTORY_TABLE_NAME, required = false)
	TableImpl<InvestmentChangeHistory> investmentChangeHistoryTable = new TableImpl<InvestmentChangeHistory>(INVESTMENT_CHANGE_HISTORY_TABLE_NAME);

	public InvestmentChangeHistoryPackage() {
		super(NAME);
	}

	public TableImpl<InvestmentHistoryInfo> getInvestmentHistoryInfoTable() {
		return investmentHistoryInfoTable;
	}

	public TableImpl<InvestmentChangeHistory> getInvestmentChangeHistoryTable() {
		return investmentChangeHistoryTable;
	}
}
