/*
 * Maps the CL package, which carries list entries in a CLI table, minimum and maximum checked
 * counts in a CLS table and page descriptors in a PDS table, every row as an R element. The
 * constructor names the package for BankingPackage. The getters return the table objects held in
 * the fields, so callers read both items and limits from one package instance.
 */
package com.dorrebex.modules.checkedlist.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/***********************************************************************************************************************************************************************
 * Model transakcji o Kodzie "<b>CL</b>". Zawiera elementy i ustawienia listy wyboru.
 **********************************************************************************************************************************************************************/
@Root(name = "CL", strict = false)
public class CheckedListPackage extends BankingPackage {

	public final static String CHECKED_LIST_ITEM_TABLE_NAME = "CLI";
	public final static String CHECKED_LIST_SETTINGS_TABLE_NAME = "CLS";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public final static String NAME = "CL";
	
	@ElementList(entry = "R", name = CHECKED_LIST_ITEM_TABLE_NAME, required = false)
	TableImpl<CheckedListItem> checkedListItemTable = new TableImpl<CheckedListItem>(CHECKED_LIST_ITEM_TABLE_NAME);
	
	/**
	 * The checked limits arrive as table rows rather than as a single element, and the CLS list
	 * may be absent because it is not required.
	 */
	@ElementList(entry = "R", name = CHECKED_LIST_SETTINGS_TABLE_NAME, required = false)
	TableImpl<CheckedListSettings> checkedListSettingsTable = new TableImpl<CheckedListSettings>(CHECKED_LIST_SETTINGS_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
	
	public CheckedListPackage() {
		super(NAME);
	}

	public TableImpl<CheckedListItem> getCheckedListItemTable() {
		return checkedListItemTable;
	}

	public TableImpl<CheckedListSettings> getCheckedListSettingsTable() {
		return checkedListSettingsTable;
	}
	
	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
