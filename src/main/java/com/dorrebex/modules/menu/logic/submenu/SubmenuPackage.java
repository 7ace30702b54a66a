/*
 * Root of an SM document that pairs a table of submenu rows under SMT with a table of page
 * descriptors under PDS, each row an R element. Both tables are created at construction, and
 * either element may be absent from the XML, since both are marked not required.
 */
package com.dorrebex.modules.menu.logic.submenu;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SM", strict = false)
public class SubmenuPackage extends BankingPackage {
	public static final String NAME = "SM";
	public static final String SUB_MENU_TABLE_NAME = "SMT";
	/**
	 * Uses the same PDS name as the XM, MH and PW packages, so page descriptors are read the same
	 * way in each.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(required = false, entry = "R", name = SUB_MENU_TABLE_NAME)
	TableImpl<SubMenu> subMenuTable = new TableImpl<SubMenu>(SUB_MENU_TABLE_NAME);

	@ElementList(required = false, entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public SubmenuPackage() {
		super(NAME);
	}

	/**
	 * @return the subMenuTable
	 */
	public TableImpl<SubMenu> getSubMenuTable() {
		return subMenuTable;
	}

	/**
	 * @return the pageDescriptorTable
	 */
	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
