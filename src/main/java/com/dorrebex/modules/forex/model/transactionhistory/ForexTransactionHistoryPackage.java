/*
 * Wraps forex history in an XML element named HH, with ForexTransactionHistory rows under HHI and
 * PageDescriptor rows under PDS. The constructor hands NAME to BankingPackage, so the root element
 * name and the package name match.
 */
package com.dorrebex.modules.forex.model.transactionhistory;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexTransactionHistoryPackage.NAME, strict = false)
public class ForexTransactionHistoryPackage extends BankingPackage {
	public static final String NAME = "HH";
	public static final String FOREX_TRANSACTION_HISTORY_TABLE_NAME = "HHI";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = FOREX_TRANSACTION_HISTORY_TABLE_NAME, required = false)
	TableImpl<ForexTransactionHistory> forexTransactionHistoryTable =
			new TableImpl<ForexTransactionHistory>(FOREX_TRANSACTION_HISTORY_TABLE_NAME);

	/**
	 * Its initialiser keeps it non-null when the PDS element is absent, as it does for the history
	 * table above.
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable =
			new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public ForexTransactionHistoryPackage() {
		super(NAME);
	}

	public TableImpl<ForexTransactionHistory> getForexTransactionHistoryTable() {
		return forexTransactionHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
