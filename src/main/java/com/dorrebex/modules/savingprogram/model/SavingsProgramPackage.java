/*
 * Reads the OP package into savings program rows from the OPS list and page descriptor rows from
 * the PDS list, each in R entries, and returns both tables through getters.
 */
package com.dorrebex.modules.savingprogram.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "OP", strict = false)
public class SavingsProgramPackage extends BankingPackage {

	public static final String NAME = "OP";

	public static final String SAVINGS_PROGRAME_TABLE_NAME = "OPS";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * Built in the initializer so that a missing OPS list still gives an empty table. The constant
	 * and the getter keep the Programe spelling, and callers must match it.
	 */
	@ElementList(entry = "R", name = "OPS", required = false)
	TableImpl<SavingsProgram> savingsProgrameTable = new TableImpl<SavingsProgram>(SAVINGS_PROGRAME_TABLE_NAME);

	@ElementList(entry = "R", name = "PDS", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public SavingsProgramPackage() {
		super(NAME);
	}

	public TableImpl<SavingsProgram> getSavingsProgrameTable() {
		return savingsProgrameTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
