/*
 * Root of an MN document holding one table under the MMI element, whose R entries are each read
 * into a MenuItem. The table is created at construction, so the field already holds a table before
 * any XML is read.
 */
package com.dorrebex.modules.menu.logic;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MN", strict = false)
public class MenuPackage extends BankingPackage {
	public static final String MENU_ITEM_TABLE_NAME = "MMI";
	public static final String NAME = "MN";

	@ElementList(required = false, entry = "R", name = MENU_ITEM_TABLE_NAME)
	TableImpl<MenuItem> menuItemTable = new TableImpl<MenuItem>(MENU_ITEM_TABLE_NAME);

	public MenuPackage() {
		super(NAME);
	}

	public TableImpl<MenuItem> getMenuItemTable() {
		return menuItemTable;
	}

}
