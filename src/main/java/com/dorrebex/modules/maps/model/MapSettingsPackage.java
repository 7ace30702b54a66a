/*
 * Groups three map-setting tables under one XML root named MS: object categories (MST), services
 * (MSS) and details-show flags (MSP). Each table is an optional list of R elements. Each field is
 * initialized here, so a package made by the no-arg constructor already holds all three tables.
 * The getters return those same objects.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MapSettingsPackage.NAME, strict = false)
public class MapSettingsPackage extends BankingPackage {

	/**
	 * Used both as the root element name and as the superclass constructor argument.
	 */
	public static final String NAME = "MS";

	public static final String MAP_OBJECT_CATEGORY_TABLE_NAME = "MST";

	public static final String MAP_OBJECT_SERVICE_TABLE_NAME = "MSS";

	public static final String MAP_DETAILS_SHOW_TABLE_NAME = "MSP";

	@ElementList(entry = "R", name = MAP_OBJECT_CATEGORY_TABLE_NAME, required = false)
	TableImpl<MapObjectCategory> mapObjectCategoryTable = new TableImpl<MapObjectCategory>(MAP_OBJECT_CATEGORY_TABLE_NAME);

	@ElementList(entry = "R", name = MAP_OBJECT_SERVICE_TABLE_NAME, required = false)
	TableImpl<MapObjectService> mapObjectServiceTable = new TableImpl<MapObjectService>(MAP_OBJECT_SERVICE_TABLE_NAME);

	/**
	 * Rows are MapDetailsShow objects, each carrying one optional Boolean flag.
	 */
	@ElementList(entry = "R", name = MAP_DETAILS_SHOW_TABLE_NAME, required = false)
	TableImpl<MapDetailsShow> mapDetailsShowTable = new TableImpl<MapDetailsShow>(MAP_DETAILS_SHOW_TABLE_NAME);

	public MapSettingsPackage() {
		super(NAME);
	}

	public TableImpl<MapObjectCategory> getMapObjectCategoryTable() {
		return mapObjectCategoryTable;
	}

	public TableImpl<MapObjectService> getMapObjectServiceTable() {
		return mapObjectServiceTable;
	}

	public TableImpl<MapDetailsShow> getMapDetailsShowTable() {
		return mapDetailsShowTable;
	}

}
