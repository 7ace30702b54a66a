/*
 * Holds the payment rows of a banking package whose XML root is PA; each R entry inside the PAY
 * list is read as one Payment into paymentTable.
 */
package com.dorrebex.modules.all;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PA", strict = false)
public class PaymentPackage extends BankingPackage {

	public static final String PAYMENT_TABLE_NAME = "PAY";
	public static final String NAME = "PA";

	/**
	 * The list name literal and PAYMENT_TABLE_NAME are both PAY; change them together.
	 */
	@ElementList(entry = "R", required = false, name = "PAY")
	TableImpl<Payment> paymentTable = new TableImpl<Payment>(PAYMENT_TABLE_NAME);

	public PaymentPackage() {
		super(NAME);
	}

	/**
	 * @return Payments.
	 */
	public TableImpl<Payment> getPaymentTable() {
		return paymentTable;
	}

}
