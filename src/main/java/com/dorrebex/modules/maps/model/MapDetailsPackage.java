/*
 * Groups four tables of map-object data under one XML root named MO: additional details (MOD),
 * opening hours (MOH), sub-categories (MOC) and page descriptors (PDS). Each table is an optional
 * list element whose rows are R elements. Every field is initialized here, so a package made by
 * the no-arg constructor already holds four tables. The getters hand back those same table
 * objects, so changes made through them affect this package.
 */
package com.dorrebex.modules.maps.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MapDetailsPackage.NAME, strict = false)
public class MapDetailsPackage extends BankingPackage {

	/**
	 * Used both as the root element name and as the superclass constructor argument, keeping the
	 * two in step.
	 */
	public static final String NAME = "MO";

	public static final String MAP_OBJECT_ADDITIONAL_DETAILS_TABLE_NAME = "MOD";

	public static final String MAP_OBJECT_OPEN_HOURS_TABLE_NAME = "MOH";

	public static final String MAP_OBJECT_SUB_CATEGORY_TABLE_NAME = "MOC";

	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(entry = "R", name = MAP_OBJECT_ADDITIONAL_DETAILS_TABLE_NAME, required = false)
	TableImpl<MapObjectAdditionalDetails> mapObjectAdditionalDetailsTable = new TableImpl<MapObjectAdditionalDetails>(MAP_OBJECT_ADDITIONAL_DETAILS_TABLE_NAME);

	@ElementList(entry = "R", name = MAP_OBJECT_OPEN_HOURS_TABLE_NAME, required = false)
	TableImpl<MapObjectOpenHours> mapObjectOpenHoursTable = new TableImpl<MapObjectOpenHours>(MAP_OBJECT_OPEN_HOURS_TABLE_NAME);

	@ElementList(entry = "R", name = MAP_OBJECT_SUB_CATEGORY_TABLE_NAME, required = false)
	TableImpl<MapObjectSubCategory> mapObjectSubCategoryTable = new TableImpl<MapObjectSubCategory>(MAP_OBJECT_SUB_CATEGORY_TABLE_NAME);

	/**
	 * PageDescriptor comes from the common module, yet its rows use the same R entry name as the
	 * map tables.
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public MapDetailsPackage() {
		super(NAME);
	}

	public TableImpl<MapObjectAdditionalDetails> getMapObjectAdditionalDetailsTable() {
		return mapObjectAdditionalDetailsTable;
	}

	public TableImpl<MapObjectOpenHours> getMapObjectOpenHoursTable() {
		return mapObjectOpenHoursTable;
	}

	public TableImpl<MapObjectSubCategory> getMapObjectSubCategoryTable() {
		return mapObjectSubCategoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
