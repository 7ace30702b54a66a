/*
 * Packages concierge rows: the root element CA holds the list CAS, and its R entries are each read
 * into a Concierge kept in a table named by the same constant.
 */
package com.dorrebex.modules.concierge.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ConciergePackage.NAME, strict = false)
public class ConciergePackage extends BankingPackage {
	
	public static final String NAME = "CA";
	public static final String CONCIERGE_TABLE_NAME = "CAS";
	
	@ElementList(name = CONCIERGE_TABLE_NAME, entry = "R", required = false)
	TableImpl<Concierge> conciergeTable = new TableImpl<Concierge>(CONCIERGE_TABLE_NAME);
	
	/**
	 * The name passed to the superclass matches the root element name.
	 */
	public ConciergePackage() {
		super(NAME);
	}
	
	public TableImpl<Concierge> getConciergeTable() {
		return conciergeTable;
	}
}
