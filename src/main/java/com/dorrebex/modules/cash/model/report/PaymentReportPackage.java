/*
 * Maps the RL package. Its XML carries payment reports in an RLI list and page descriptors in a
 * PDS list, both using R entries, and unknown elements are skipped because strict is off. The
 * constructor registers NAME with BankingPackage. The getters return the tables themselves, so
 * changes a caller makes are seen by every other holder of this package.
 */
package com.dorrebex.modules.cash.model.report;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/***********************************************************************************************************************************************************************
 * Uproszczony model transakcji o Kodzie "<b>RL</b>". Zawiera listę raportów płatności.
 **********************************************************************************************************************************************************************/
@Root(name = "RL", strict = false)
public class PaymentReportPackage extends BankingPackage {
	
	public final static String PAYMENT_REPORT_TABLE_NAME = "RLI";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	/**
	 * NAME repeats the RL literal in the Root annotation, so the two must change together.
	 */
	public final static String NAME = "RL";

	@ElementList(entry = "R", name = PAYMENT_REPORT_TABLE_NAME, required = false)
	TableImpl<PaymentReport> paymentReportTable = new TableImpl<PaymentReport>(PAYMENT_REPORT_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public PaymentReportPackage() {
		super(NAME);
	}

	public TableImpl<PaymentReport> getPaymentReportTable() {
		return paymentReportTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
