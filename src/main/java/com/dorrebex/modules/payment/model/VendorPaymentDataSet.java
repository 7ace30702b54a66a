/*
 * Root of the "VD" document, which extends DataSet rather than BankingPackage. Its one optional
 * VDD list of R entries becomes VendorPayment rows in a TableImpl. NAME goes to the DataSet
 * constructor and matches the @Root name.
 */
package com.dorrebex.modules.payment.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VD", strict = false)
public class VendorPaymentDataSet extends DataSet {

	public static final String NAME = "VD";
	public static final String VENDOR_PAYMENT_TABLE_NAME = "VDD";

	@ElementList(entry = "R", name = VENDOR_PAYMENT_TABLE_NAME, required = false)
	TableImpl<VendorPayment> vendorPaymentTable = new TableImpl<VendorPayment>(VENDOR_PAYMENT_TABLE_NAME);

	public VendorPaymentDataSet() {
		super(NAME);
	}

	public TableImpl<VendorPayment> getVendorPaymentTable() {
		return vendorPaymentTable;
	}

}
