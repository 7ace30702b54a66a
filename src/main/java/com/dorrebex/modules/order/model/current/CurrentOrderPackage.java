/*
 * Root of the "ZB" document, which holds two optional lists of R entries: ZBD rows become
 * CurrentOrder objects and PDS rows become PageDescriptor objects. Each list sits in a TableImpl
 * created at declaration and named after its list element.
 */
package com.dorrebex.modules.order.model.current;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ZB", strict = false)
public class CurrentOrderPackage extends BankingPackage {

	public static final String NAME = "ZB";
	public static final String CURRENT_ORDER_TABLE_NAME = "ZBD";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = CURRENT_ORDER_TABLE_NAME, required = false)
	TableImpl<CurrentOrder> currentOrderTable = new TableImpl<CurrentOrder>(CURRENT_ORDER_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public CurrentOrderPackage() {
		super(NAME);
	}

	public TableImpl<CurrentOrder> getCurrentOrderTable() {
		return currentOrderTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
