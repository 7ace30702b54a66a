/*
 * Wraps adviser list entries in a package with root AL and table element ALI, with each entry
 * stored as an R element.
 */
package com.dorrebex.modules.adviser.model.list;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AdviserListPackage.NAME, strict = false)
public class AdviserListPackage extends BankingPackage {

	public static final String NAME = "AL";

	public static final String ADVISER_INFO_TABLE_NAME = "ALI";

	@ElementList(entry = "R", name = ADVISER_INFO_TABLE_NAME, required = false)
	TableImpl<AdviserInfo> adviserInfoTable;

	/**
	 * Building the table before reading leaves an empty, non-null table when the XML has no ALI
	 * element.
	 */
	public AdviserListPackage() {
		super(NAME);
		adviserInfoTable = new TableImpl<>(ADVISER_INFO_TABLE_NAME);
	}

	public TableImpl<AdviserInfo> getAdviserInfoTable() {
		return adviserInfoTable;
	}
}
