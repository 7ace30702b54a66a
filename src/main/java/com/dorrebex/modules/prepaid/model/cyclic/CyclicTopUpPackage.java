/*
 * Reads the CP package into cyclic top-up rows from the CPI list and page descriptor rows from the
 * PDS list, each row held in an R entry.
 */
package com.dorrebex.modules.prepaid.model.cyclic;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CP", strict = false)
public class CyclicTopUpPackage extends BankingPackage {

	public static final String NAME = "CP";

	public static final String CYCLIC_TOP_UP_TABLE_NAME = "CPI";
	/**
	 * The prayer-time and savings-program packages use the same PDS name, so page descriptors
	 * share one element name across these packages.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = "CPI", required = false)
	TableImpl<CyclicTopUp> cyclicTopUpTable = new TableImpl<CyclicTopUp>(CYCLIC_TOP_UP_TABLE_NAME);

	@ElementList(entry = "R", name = "PDS", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public CyclicTopUpPackage() {
		super(NAME);
	}

	public TableImpl<CyclicTopUp> getCyclicTopUpTable() {
		return cyclicTopUpTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
