/*
 * Groups forex history rows (THI) with page descriptor rows (PDS) in a package rooted at TH, so
 * both arrive in one parsed response. Each table is constructed with its element name and starts
 * non-null. Callers can therefore use the getters even when the response omits a list.
 */
package com.dorrebex.modules.forex.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexHistoryPackage.NAME, strict = false)
public class ForexHistoryPackage extends BankingPackage {

	public static final String NAME = "TH";

	public static final String FOREX_HISTORY_TABLE_NAME = "THI";

	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = FOREX_HISTORY_TABLE_NAME, required = false)
	TableImpl<ForexHistory> forexHistoryTable = new TableImpl<ForexHistory>(
			FOREX_HISTORY_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	public ForexHistoryPackage() {
		super(NAME);
	}

	public TableImpl<ForexHistory> getForexHistoryTable() {
		return forexHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
