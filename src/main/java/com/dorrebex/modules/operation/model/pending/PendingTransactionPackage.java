/*
 * Maps the PO package element, which holds three optional tables with R as the row tag: POI for
 * PendingTransaction rows, PDS for PageDescriptor rows and PSU for PackageSummary rows. It is the
 * only package in this set with a summary table, which is reached through getPackageSummaryTable.
 */
package com.dorrebex.modules.operation.model.pending;

import com.dorrebex.modules.common.model.PackageSummary;
import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = PendingTransactionPackage.NAME, strict = false)
public class PendingTransactionPackage extends BankingPackage {

	public static final String NAME = "PO";
	public static final String PENDING_TRANSACTION_TABLE_NAME = "POI";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public static final String PACKAGE_SUMMARY_TABLE_NAME = "PSU";

	public PendingTransactionPackage() {
		super(NAME);
	}

	@ElementList(required = false, entry = "R", inline = false, name = PENDING_TRANSACTION_TABLE_NAME)
	TableImpl<PendingTransaction> pendingTransactionTable = new TableImpl<PendingTransaction>(PENDING_TRANSACTION_TABLE_NAME);
	@ElementList(required = false, entry = "R", inline = false, name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
	@ElementList(required = false, entry = "R", inline = false, name = PACKAGE_SUMMARY_TABLE_NAME)
	TableImpl<PackageSummary> packageSummaryTable = new TableImpl<PackageSummary>(PACKAGE_SUMMARY_TABLE_NAME);

	public TableImpl<PendingTransaction> getPendingTransactionTable() {
		return pendingTransactionTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

	public TableImpl<PackageSummary> getPackageSummaryTable() {
		return packageSummaryTable;
	}
}
