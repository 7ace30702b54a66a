/*
 * Root of an XM document that carries three tables side by side: submenu rows under XMT,
 * description rows under XMD and page descriptors under PDS, each row an R element. Each table is
 * created with its own name at construction, and each getter returns the current field, so callers
 * see the rows that parsing placed there.
 */
package com.dorrebex.modules.menu.logic.extendedsubmenu;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "XM", strict = false)
public class ExtendedSubMenuPackage extends BankingPackage {
	public static final String NAME = "XM";
	public static final String EXTENDED_SUB_MENU_TABLE_NAME = "XMT";
	public static final String EXTENDED_SUB_MENU_DESCRIPTION_TABLE_NAME = "XMD";
	/**
	 * PDS is the same element name used by the SM, MH and PW packages, so one PageDescriptor
	 * mapping serves all of them.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(required = false, entry = "R", name = EXTENDED_SUB_MENU_TABLE_NAME)
	TableImpl<ExtendedSubMenu> extendedSubMenuTable = new TableImpl<ExtendedSubMenu>(EXTENDED_SUB_MENU_TABLE_NAME);

	/**
	 * Rows here are ExtendedSubMenuDescription, whose type column uses the common model
	 * DetailsValueType rather than the enum in this package.
	 */
	@ElementList(required = false, entry = "R", name = EXTENDED_SUB_MENU_DESCRIPTION_TABLE_NAME)
	TableImpl<ExtendedSubMenuDescription> extendedSubMenuDescriptionTable = new TableImpl<ExtendedSubMenuDescription>(
			EXTENDED_SUB_MENU_DESCRIPTION_TABLE_NAME);

	@ElementList(required = false, entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public ExtendedSubMenuPackage() {
		super(NAME);
	}

	/**
	 * @return the extendedSubMenuTable
	 */
	public TableImpl<ExtendedSubMenu> getExtendedSubMenuTable() {
		return extendedSubMenuTable;
	}

	/**
	 * @return the extendedSubMenuDescriptionTable
	 */
	public TableImpl<ExtendedSubMenuDescription> getExtendedSubMenuDescriptionTable() {
		return extendedSubMenuDescriptionTable;
	}

	/**
	 * @return the pageDescriptorTable
	 */
	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
