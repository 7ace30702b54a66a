/*
 * Maps an XML document with root element AA, holding optional R-entry lists of Account rows under
 * ACC and page descriptor rows under PDS. The tables exist from construction, so the getters
 * return an object even when the document omits a list.
 */
package com.dorrebex.modules.accounts.model.list;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AA", strict = false)
public class AccountPackage extends BankingPackage {
	public static final String NAME = "AA";

	/**
	 * Used both as the XML element name and as the TableImpl's name, which keeps the two the same.
	 */
	public static final String ACCOUNT_TABLE_NAME = "ACC";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = ACCOUNT_TABLE_NAME, required = false)
	TableImpl<Account> accountTable = new TableImpl<Account>(ACCOUNT_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * Simple XML instantiates the package through this no-argument constructor.
	 */
	public AccountPackage() {
		super(NAME);
	}

	public TableImpl<Account> getAccountTable() {
		return accountTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
