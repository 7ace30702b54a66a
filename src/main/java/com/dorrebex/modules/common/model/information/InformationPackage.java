/*
 * Packages information rows: the root element NF holds a list element INF whose R entries are each
 * read into an Information object.
 */
package com.dorrebex.modules.common.model.information;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = InformationPackage.NAME, strict = false)
public class InformationPackage extends BankingPackage {
	
	public static final String NAME = "NF";
	public static final String INFORMATION_TABLE_NAME = "INF";
	
	/**
	 * The list and its table share the INF constant, so the XML name and the table name stay in
	 * step; required = false lets a message omit INF.
	 */
	@ElementList(name = INFORMATION_TABLE_NAME, entry = "R", required = false)
	TableImpl<Information> informationTable = new TableImpl<Information>(INFORMATION_TABLE_NAME);
	
	public InformationPackage() {
		super(NAME);
	}
	
	public TableImpl<Information> getInformationTable() {
		return informationTable;
	}
}
