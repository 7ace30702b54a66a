/*
 * Reads the PL package, which holds a single PLI list of Prepaid rows in R entries.
 */
package com.dorrebex.modules.prepaid.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PL", strict = false)
public class PrepaidPackage extends BankingPackage {
	public static final String NAME = "PL";

	public static final String PREPAID_TABLE_NAME = "PLI";

	/**
	 * Built here so that getPrepaidTable returns an empty table instead of null when the PLI list
	 * is missing.
	 */
	@ElementList(entry = "R", name = "PLI", required = false)
	TableImpl<Prepaid> prepaidTable = new TableImpl<Prepaid>(PREPAID_TABLE_NAME);

	public PrepaidPackage() {
		super(NAME);
	}

	public TableImpl<Prepaid> getPrepaidTable() {
		return prepaidTable;
	}
}
