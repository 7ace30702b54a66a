/*
 * Maps a package element with root tag DT, which holds a DFT table of DefinedTransfer rows and a
 * PDS table of PageDescriptor rows, each row tagged R, for the Simple XML framework to fill during
 * parsing. Because strict is false, elements that no field maps are ignored instead of failing the
 * parse.
 */
package com.dorrebex.modules.operation.model.defined;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DefinedTorneBex.NAME, strict = false)
public class DefinedTorneBex extends BankingPackage {

	public static final String NAME = "DT";
	public static final String DEFINED_TRANSFER_TABLE_NAME = "DFT";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	public DefinedTorneBex() {
		super(NAME);
	}

	/**
	 * Both tables are assigned only after super(NAME) returns, so they are still null while the
	 * superclass constructor runs.
	 */
	@ElementList(required = false, entry = "R", inline = false, name = DEFINED_TRANSFER_TABLE_NAME)
	TableImpl<DefinedTransfer> definedTransferTable = new TableImpl<DefinedTransfer>(DEFINED_TRANSFER_TABLE_NAME);
	@ElementList(required = false, entry = "R", inline = false, name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public TableImpl<DefinedTransfer> getDefinedTransferTable() {
		return definedTransferTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
