/*
 * Wraps a list of LoyaltyProgram rows in an XML root named LP; the list element is LPI and each
 * row is an R element.
 */
package com.dorrebex.modules.loyality.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = LoyaltyProgramPackage.NAME, strict = false)
public class LoyaltyProgramPackage extends BankingPackage {

	/**
	 * Used both as the root element name and as the superclass constructor argument.
	 */
	public static final String NAME = "LP";

	public static final String LOYALTY_PROGRAM_TABLE_NAME = "LPI";

	@ElementList(entry = "R", name = LOYALTY_PROGRAM_TABLE_NAME, required = false)
	TableImpl<LoyaltyProgram> loyaltyProgramTable = new TableImpl<LoyaltyProgram>(LOYALTY_PROGRAM_TABLE_NAME);

	public LoyaltyProgramPackage() {
		super(NAME);
	}

	public TableImpl<LoyaltyProgram> getLoyaltyProgramTable() {
		return loyaltyProgramTable;
	}

}
