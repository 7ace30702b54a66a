/*
 * Package rooted at ST that carries two tables read from the same XML: Shortcut rows from the STI
 * list and Actions rows from the ACS list. Each list's element name comes from the same constant
 * passed to its TableImpl, so the XML name and the table name cannot drift apart. Both tables are
 * created when the package is constructed, so the getters return non-null objects.
 */
package com.dorrebex.modules.all;

import com.dorrebex.modules.actions.model.action.Actions;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ST", strict = false)
public class ShortcutsPackage extends BankingPackage {

	public static final String NAME = "ST";
	public static final String SHORTCUT_TABLE_NAME = "STI";
	public static final String ACTIONS_TABLE_NAME = "ACS";

	@ElementList(entry = "R", required = false, name = SHORTCUT_TABLE_NAME)
	TableImpl<Shortcut> shortcutTable = new TableImpl<Shortcut>(SHORTCUT_TABLE_NAME);

	@ElementList(entry = "R", required = false, name = ACTIONS_TABLE_NAME)
	TableImpl<Actions> actionsTable = new TableImpl<Actions>(ACTIONS_TABLE_NAME);

	public ShortcutsPackage() {
		super(NAME);
	}

	/**
	 * @return Shortcuts specification.
	 */
	public TableImpl<Shortcut> getShortcutTable() {
		return shortcutTable;
	}

	/**
	 * @return Actions table.
	 */
	public TableImpl<Actions> getActionsTable() {
		return actionsTable;
	}

}
