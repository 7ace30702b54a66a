/*
 * Declares the DL package of deposits as two tables of R entries: DPL holds Deposit rows and PDS
 * holds PageDescriptor rows. The getters return the table objects held in the fields.
 */
package com.dorrebex.modules.deposit.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DepositPackage.NAME, strict = false)
public class DepositPackage extends BankingPackage {

	public static final String NAME = "DL";

	public static final String DEPOSIT_TABLE_NAME = "DPL";

	/**
	 * The custom-data and deposit-history packages use the same PDS name for their page descriptor
	 * tables.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = DEPOSIT_TABLE_NAME, required = false)
	TableImpl<Deposit> depositTable = new TableImpl<Deposit>(DEPOSIT_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public DepositPackage() {
		super(NAME);
	}

	public TableImpl<Deposit> getDepositTable() {
		return depositTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
