/*
 * Maps the GP package, which bundles three row lists: summary items under GPI, status items under
 * GPT and page descriptors under PDS, each row inside an R element. The constructor passes NAME to
 * BankingPackage, and each getter returns the table object its field holds. Nothing here links
 * summary items to status items, so any pairing of the two is left to the caller.
 */
package com.dorrebex.modules.cash.model.order.summary;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/***********************************************************************************************************************************************************************
 * Uproszczony model transakcji o Kodzie "<b>GP</b>". Zawiera zestawienie zleceń gotówkowych.
 **********************************************************************************************************************************************************************/

@Root(name = "GP", strict = false)
public class CashSummaryPackage extends BankingPackage {

	public final static String CASH_SUMMARY_ITEM_TABLE_NAME = "GPI";
	public final static String CASH_ORDER_STATUS_ITEM_TABLE_NAME = "GPT";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	/**
	 * Keep NAME equal to the GP literal in the Root annotation: the annotation drives the XML root
	 * name, and NAME is the name given to BankingPackage.
	 */
	public final static String NAME = "GP";

	@ElementList(entry = "R", name = CASH_SUMMARY_ITEM_TABLE_NAME, required = false)
	TableImpl<CashSummaryItem> cashSummaryItemTable = new TableImpl<CashSummaryItem>(CASH_SUMMARY_ITEM_TABLE_NAME);

	@ElementList(entry = "R", name = CASH_ORDER_STATUS_ITEM_TABLE_NAME, required = false)
	TableImpl<CashOrderStatusItem> cashOrderStatusItemTable = new TableImpl<CashOrderStatusItem>(CASH_ORDER_STATUS_ITEM_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public CashSummaryPackage() {
		super(NAME);
	}

	public TableImpl<CashSummaryItem> getCashSummaryItemTable() {
		return cashSummaryItemTable;
	}

	public TableImpl<CashOrderStatusItem> getCashOrderStatusItemTable() {
		return cashOrderStatusItemTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
