/*
 * Groups context rows under the root element FC, reading each R entry of the optional FCI list
 * into a ForexContext.
 */
package com.dorrebex.modules.forex.model.context;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name=ForexContextPackage.NAME, strict=false)
public class ForexContextPackage  extends BankingPackage {
	public static final String NAME = "FC";
	public static final String FOREX_CONTEXT_TABLE_NAME = "FCI";
	
	@ElementList(name = FOREX_CONTEXT_TABLE_NAME, entry = "R", required = false)
	TableImpl<ForexContext> forexContextTable = new TableImpl<ForexContext>(FOREX_CONTEXT_TABLE_NAME);	

	/**
	 * Registers FC with BankingPackage, matching the XML root name declared on the class.
	 */
	public ForexContextPackage() {
		super(NAME);		
	}
	
	public TableImpl<ForexContext> getForexContextTable() {
		return forexContextTable;
	}
}
