/*
 * Declares the XP package as two XML tables, each made of R entries: XPD rows become CustomData
 * and PDS rows become PageDescriptor. Both tables are created when the object is built, and
 * required is false, so either table may be absent from the input.
 */
package com.dorrebex.modules.custom.model.cacheable;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CustomDataPackage.NAME, strict = false)
public class CustomDataPackage extends BankingPackage {

	/**
	 * Used as the XML root name and also passed to the superclass constructor, so the package name
	 * and the root element stay equal.
	 */
	public static final String NAME = "XP";

	public static final String CUSTOM_DATA_TABLE_NAME = "XPD";

	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = CUSTOM_DATA_TABLE_NAME, required = false)
	TableImpl<CustomData> customDataTable = new TableImpl<CustomData>(CUSTOM_DATA_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public CustomDataPackage() {
		super(NAME);
	}

	public TableImpl<CustomData> getCustomDataTable() {
		return customDataTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
