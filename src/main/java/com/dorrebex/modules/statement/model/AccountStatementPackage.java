/*
 * Maps the XML root SA to a package of account statements in table SAL and page descriptors in
 * table PDS, with rows in elements named R. The constructor passes SA to BankingPackage, and the
 * getters return the live table instances.
 */
package com.dorrebex.modules.statement.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SA", strict = false)
public class AccountStatementPackage extends BankingPackage {

	public static final String NAME = "SA";
	public static final String ACCOUNT_STATEMENT_TABLE_NAME = "SAL";
	/**
	 * PDS is the same table name the search result package uses, and both hold PageDescriptor rows
	 * under it.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * Created in the initializer, so the field is not null even before any XML is read.
	 */
	@ElementList(entry = "R", name = ACCOUNT_STATEMENT_TABLE_NAME, required = false)
	TableImpl<AccountStatement> accountStatementTable = new TableImpl<AccountStatement>(
			ACCOUNT_STATEMENT_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	public AccountStatementPackage() {
		super(NAME);
	}

	public TableImpl<AccountStatement> getAccountStatementTable() {
		return accountStatementTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
