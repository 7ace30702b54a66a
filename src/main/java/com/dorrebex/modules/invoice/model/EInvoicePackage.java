/*
 * Groups e-invoice rows into one table under the root EI, passing that name to BankingPackage in
 * the constructor.
 */
package com.dorrebex.modules.invoice.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = EInvoicePackage.NAME, strict = false)
public class EInvoicePackage extends BankingPackage {
	public static final String E_INVOICE_TABLE_NAME = "EII";
	public static final String NAME = "EI";

	/**
	 * Each invoice is an R entry inside an optional EII list element, and the table takes the same
	 * name.
	 */
	@ElementList(name = E_INVOICE_TABLE_NAME, entry = "R", required = false)
	TableImpl<EInvoice> eInvoiceTable = new TableImpl<EInvoice>(E_INVOICE_TABLE_NAME);



	public EInvoicePackage() {
		super(NAME);
	}



	public TableImpl<EInvoice> getEInvoiceTable() {
		return eInvoiceTable;
	}

}
