/*
 * Combines shipment rows with PageDescriptor rows under the root JS. The constructor hands NAME to
 * BankingPackage, and two getters expose the tables separately.
 */
package com.dorrebex.modules.invoice.model.invoobill.shipment;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvobilShipmentPackage.NAME, strict = false)
public class InvobilShipmentPackage extends BankingPackage {
	public static final String NAME = "JS";
	public static final String INVOBIL_SHIPMENT_TABLE_NAME = "JSL";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * Shipments are R entries under an optional JSL list, held in a table of the same name.
	 */
	@ElementList(name = INVOBIL_SHIPMENT_TABLE_NAME, entry = "R", required = false)
	TableImpl<InvobilShipment> invobilShipmentTable = new TableImpl<InvobilShipment>(INVOBIL_SHIPMENT_TABLE_NAME);
	/**
	 * Descriptors use PDS, the same element name as in InvobilPaymentPackage, with R entries. Both
	 * tables are created at construction, so their getters return objects on a new package.
	 */
	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, entry = "R", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


	public InvobilShipmentPackage() {
		super(NAME);
	}



	public TableImpl<InvobilShipment> getInvobilShipmentTable() {
		return invobilShipmentTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
