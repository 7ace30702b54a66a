/*
 * Maps the GL package, whose XML holds a GLI list of cash orders and a PDS list of page
 * descriptors, each row wrapped in an R element. The constructor registers the package under NAME
 * with BankingPackage. Callers read rows through the getters, which return the table instances
 * held in the fields.
 */
package com.dorrebex.modules.cash.model.order;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/***********************************************************************************************************************************************************************
 * Uproszczony model transakcji o Kodzie "<b>GL</b>". Zawiera listę zleceń gotówkowych.
 **********************************************************************************************************************************************************************/

@Root(name = "GL", strict = false)
public class CashOrderPackage extends BankingPackage {

	public final static String CASH_ORDER_TABLE_NAME = "GLI";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public final static String NAME = "GL";

	/**
	 * CASH_ORDER_TABLE_NAME names both the XML wrapper element and the TableImpl, so renaming it
	 * changes both together.
	 */
	@ElementList(entry = "R", name = CASH_ORDER_TABLE_NAME, required = false)
	TableImpl<CashOrder> cashOrderTable = new TableImpl<CashOrder>(CASH_ORDER_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public CashOrderPackage() {
		super(NAME);
	}

	public TableImpl<CashOrder> getCashOrderTable() {
		return cashOrderTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
