/*
 * Reads the DQ package, whose DQI list holds DefinedPrepaid rows in R entries, and exposes that
 * single table through its getter.
 */
package com.dorrebex.modules.prepaid.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DQ", strict = false)
public class DefinedPrepaidPackage extends BankingPackage {

	public static final String NAME = "DQ";

	public static final String DEFINED_PREPAID_TABLE_NAME = "DQI";

	/**
	 * The annotation repeats the DQI literal instead of using the constant, so renaming one does
	 * not rename the other.
	 */
	@ElementList(entry = "R", name = "DQI", required = false)
	TableImpl<DefinedPrepaid> definedPrepaidTable = new TableImpl<DefinedPrepaid>(DEFINED_PREPAID_TABLE_NAME);

	public DefinedPrepaidPackage() {
		super(NAME);
	}

	public TableImpl<DefinedPrepaid> getDefinedPrepaidTable() {
		return definedPrepaidTable;
	}
}
