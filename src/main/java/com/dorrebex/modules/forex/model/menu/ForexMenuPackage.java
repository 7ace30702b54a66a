/*
 * Wraps the forex menu table in a package rooted at RM. Its single list, RMI, holds ForexMenu rows
 * tagged R, and the table is named with the same constant as its XML element.
 */
package com.dorrebex.modules.forex.model.menu;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexMenuPackage.NAME, strict = false)
public class ForexMenuPackage extends BankingPackage {

	public static final String NAME = "RM";
	public static final String FOREX_MENU_TABLE_NAME = "RMI";

	@ElementList(entry = "R", name = FOREX_MENU_TABLE_NAME, required = false)
	TableImpl<ForexMenu> forexMenuTable = new TableImpl<ForexMenu>(
			FOREX_MENU_TABLE_NAME);

	public ForexMenuPackage() {
		super(NAME);
	}

	public TableImpl<ForexMenu> getForexMenuTable() {
		return forexMenuTable;
	}

}
