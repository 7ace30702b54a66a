/*
 * Declares the DH package of deposit history as two tables of R entries: DHI holds DepositHistory
 * rows and PDS holds PageDescriptor rows. Either table may be absent because required is false.
 */
package com.dorrebex.modules.deposit.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DepositHistoryPackage.NAME, strict = false)
public class DepositHistoryPackage extends BankingPackage {

	/**
	 * Passed to BankingPackage through the constructor and also used as the XML root name, which
	 * keeps the two equal.
	 */
	public static final String NAME = "DH";

	public static final String DEPOSIT_HISTORY_TABLE_NAME = "DHI";

	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = DEPOSIT_HISTORY_TABLE_NAME, required = false)
	TableImpl<DepositHistory> depositHistoryTable = new TableImpl<DepositHistory>(DEPOSIT_HISTORY_TABLE_NAME);

	/**
	 * PageDescriptor rows arrive alongside the history rows in the same package.
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public DepositHistoryPackage() {
		super(NAME);
	}

	public TableImpl<DepositHistory> getDepositHistoryTable() {
		return depositHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
