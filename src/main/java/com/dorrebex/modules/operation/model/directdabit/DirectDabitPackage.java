/*
 * Maps the PZ package element, which holds a PZL table of DirectDabit rows and a PDS table of
 * PageDescriptor rows, each row an R entry. Elements that no field maps are skipped because strict
 * is false.
 */
package com.dorrebex.modules.operation.model.directdabit;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DirectDabitPackage.NAME, strict = false)
public class DirectDabitPackage extends BankingPackage {

	public final static String NAME = "PZ";
	public static final String DIRECT_DABIT_TABLE_NAME = "PZL";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	public DirectDabitPackage() {
		super(NAME);
	}

	/**
	 * required = false lets a response leave out either table. inline = false means the rows sit
	 * inside a wrapping PZL or PDS element, not directly under the root.
	 */
	@ElementList(required = false, entry = "R", inline = false, name = DIRECT_DABIT_TABLE_NAME)
	TableImpl<DirectDabit> directDabitTable = new TableImpl<DirectDabit>(DIRECT_DABIT_TABLE_NAME);
	@ElementList(required = false, entry = "R", inline = false, name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public TableImpl<DirectDabit> getDirectDabitTable() {
		return directDabitTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
