/*
 * Maps an XML document with root element AH, holding optional R-entry lists of account history
 * rows under AHI and page descriptor rows under PDS. Each table is created with its field, so the
 * getters return that object even when the document leaves the list out.
 */
package com.dorrebex.modules.accounts.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AH", strict = false)
public class AccountHistoryPackage extends BankingPackage {
	public static final String NAME = "AH";

	public static final String ACCOUNT_HISTORY_TABLE_NAME = "AHI";
	/**
	 * Uses the same PDS name and PageDescriptor type as the other account packages.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = ACCOUNT_HISTORY_TABLE_NAME, required = false)
	TableImpl<AccountHistory> accountHistoryTable = new TableImpl<AccountHistory>(ACCOUNT_HISTORY_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * The no-argument constructor lets Simple XML create the instance before it sets the annotated
	 * fields.
	 */
	public AccountHistoryPackage() {
		super(NAME);
	}

	public TableImpl<AccountHistory> getAccountHistoryTable() {
		return accountHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
	
}
