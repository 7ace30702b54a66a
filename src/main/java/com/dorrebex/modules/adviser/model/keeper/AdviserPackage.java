/*
 * Wraps adviser records in a package with root AV and a table element ADV that holds R entries.
 */
package com.dorrebex.modules.adviser.model.keeper;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AdviserPackage.NAME, strict = false)
public class AdviserPackage extends BankingPackage {

	public static final String NAME = "AV";

	public static final String ADVISER_TABLE_NAME = "ADV";

	@ElementList(entry = "R", name = ADVISER_TABLE_NAME, required = false)
	TableImpl<Adviser> adviserTable;

	/**
	 * The empty table set here remains when the ADV element is absent, so the getter does not
	 * return null.
	 */
	public AdviserPackage() {
		super(NAME);
		adviserTable = new TableImpl<>(ADVISER_TABLE_NAME);
	}

	public TableImpl<Adviser> getAdviserTable() {
		return adviserTable;
	}
}
