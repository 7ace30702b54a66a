/*
 * Packages assistance rows: the root element SS holds the list SSV, whose R entries become
 * AssistanceDetails objects.
 */
package com.dorrebex.modules.concierge.model.assistance;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AssistanceDetailsPackage.NAME, strict = false)
public class AssistanceDetailsPackage extends BankingPackage {
	
	public static final String NAME = "SS";
	public static final String ASSISTANCE_DETAILS_TABLE_NAME = "SSV";
	
	/**
	 * The table is created here with the same SSV name, so the getter returns a table even before
	 * any XML has been read.
	 */
	@ElementList(name = ASSISTANCE_DETAILS_TABLE_NAME, entry = "R", required = false)
	TableImpl<AssistanceDetails> assistanceDetailsTable = new TableImpl<AssistanceDetails>(ASSISTANCE_DETAILS_TABLE_NAME);
	
	public AssistanceDetailsPackage() {
		super(NAME);
	}
	
	public TableImpl<AssistanceDetails> getAssistanceDetailsTable() {
		return assistanceDetailsTable;
	}
}
