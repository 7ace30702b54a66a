/*
 * Holds the invoice agreements as one table of InvoiceAgreement rows under the root JI. The
 * constructor gives BankingPackage that name.
 */
package com.dorrebex.modules.invoice.model.agreement;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InvoiceAgreementPackage.NAME, strict = false)
public class InvoiceAgreementPackage extends BankingPackage {
	public static final String INVOICE_AGREEMENT_TABLE_NAME = "JII";
	public static final String NAME = "JI";

	/**
	 * Rows are R entries under an optional JII list, and the table is named to match that element.
	 */
	@ElementList(name = INVOICE_AGREEMENT_TABLE_NAME, entry = "R", required = false)
	TableImpl<InvoiceAgreement> invoiceAgreementTable = new TableImpl<InvoiceAgreement>(INVOICE_AGREEMENT_TABLE_NAME);


	public InvoiceAgreementPackage() {
		super(NAME);
	}


	public TableImpl<InvoiceAgreement> getInvoiceAgreementTable() {
		return invoiceAgreementTable;
	}
}
