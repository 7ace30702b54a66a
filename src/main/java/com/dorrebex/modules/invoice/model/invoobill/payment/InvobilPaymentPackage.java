/*
 * Packages payment rows together with PageDescriptor rows under the root JP, so one XML document
 * fills both tables. The constructor passes NAME to BankingPackage, and each table has its own
 * getter.
 */
package com.dorrebex.modules.invoice.model.invoobill.payment;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvobilPaymentPackage.NAME, strict = false)
public class InvobilPaymentPackage extends BankingPackage {
	public static final String NAME = "JP";
	public static final String INVOBIL_PAYMENT_TABLE_NAME = "JPL";
	/**
	 * PDS matches the descriptor table name used by InvobilShipmentPackage, so both packages read
	 * descriptors from the same element name.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(name = INVOBIL_PAYMENT_TABLE_NAME, entry = "R", required = false)
	TableImpl<InvobilPayment> invobilPaymentTable = new TableImpl<InvobilPayment>(INVOBIL_PAYMENT_TABLE_NAME);

	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, entry = "R", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


	public InvobilPaymentPackage() {
		super(NAME);
	}


	public TableImpl<InvobilPayment> getInvobilPaymentTable() {
		return invobilPaymentTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
