/*
 * Root XML object for the alias settings response, whose root element is named by NAME. Two
 * element lists of "R" entries fill the alias table and the page descriptor table. Both tables are
 * created when the package is constructed, so when a list is missing from the XML its getter
 * returns an empty table, not null. The settings list requests this package by NAME and reads only
 * the alias table.
 */
package pl.britero.britero24.blik.aliassettings.list.repository;

import eu.pelravex.android.finance.modules.common.pagedescriptor.model.PageDescriptor;
import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Package that contains the BLIK aliases and page descriptor tables
 */
@Root(name = BlikAliasesSettingsPackage.NAME, strict = false)
public class BlikAliasesSettingsPackage extends BankingPackage {

	/**
	 * Used both as the XML root name and as the name passed to the superclass; the settings list
	 * also sends it as the name of the requested package.
	 */
	public static final String NAME = "BZ";
	public static final String BLIK_ALIASES_TABLE_NAME = "WBK";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * Each "R" entry under the element named by BLIK_ALIASES_TABLE_NAME becomes one BlikAliases
	 * row.
	 */
	@ElementList(entry = "R", name = BLIK_ALIASES_TABLE_NAME, required = false)
	TableImpl<BlikAliases> blikAliasesTable = new TableImpl<BlikAliases>(BLIK_ALIASES_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public BlikAliasesSettingsPackage() {
		super(NAME);
	}

	public TableImpl<BlikAliases> getBlikAliasesTable() {
		return blikAliasesTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
