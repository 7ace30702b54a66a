/*
 * Maps the OH package element, which holds an OHT table of OperationHistory rows and a PDS table
 * of PageDescriptor rows. Both tables are optional and both use R as the row tag.
 */
package com.dorrebex.modules.operation.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = OperationHistoryPackage.NAME, strict = false)
public class OperationHistoryPackage extends BankingPackage {

	public final static String NAME = "OH";
	public static final String OPERATION_HISTORY_TABLE_NAME = "OHT";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	public OperationHistoryPackage() {
		super(NAME);
	}

	/**
	 * Each table is constructed with the same name constant that its annotation uses, so the code
	 * and the XML tag share a single definition.
	 */
	@ElementList(required = false, entry = "R", inline = false, name = OPERATION_HISTORY_TABLE_NAME)
	TableImpl<OperationHistory> operationHistoryTable = new TableImpl<OperationHistory>(OPERATION_HISTORY_TABLE_NAME);
	@ElementList(required = false, entry = "R", inline = false, name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public TableImpl<OperationHistory> getOperationHistoryTable() {
		return operationHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
