/*
 * One VDD row that pairs a vendor identifier from C0 with payment data from C1, held as a
 * DecimalValue. Both elements are optional, so either getter may return null.
 */
package com.dorrebex.modules.payment.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

@Root(strict = false)
public class VendorPayment extends LogicObject {

	@Element(name = "C0", required = false)
	protected String vendorID;

	@Element(name = "C1", required = false)
	protected DecimalValue paymentData;

	public String getVendorID() {
		return vendorID;
	}

	public DecimalValue getPaymentData() {
		return paymentData;
	}

}
