/*
 * Wraps a list of MapObjectInArea rows in an XML root named MM; the list element is MOI and each
 * row is an R element.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MapObjectPackage.NAME, strict = false)
public class MapObjectPackage extends BankingPackage {

	/**
	 * Used both as the root element name and as the superclass constructor argument.
	 */
	public static final String NAME = "MM";

	public static final String MAP_OBJECT_IN_AREA_TABLE_NAME = "MOI";

	@ElementList(entry = "R", name = MAP_OBJECT_IN_AREA_TABLE_NAME, required = false)
	TableImpl<MapObjectInArea> mapObjectInAreaTable = new TableImpl<MapObjectInArea>(MAP_OBJECT_IN_AREA_TABLE_NAME);

	public MapObjectPackage() {
		super(NAME);
	}

	public TableImpl<MapObjectInArea> getMapObjectInAreaTable() {
		return mapObjectInAreaTable;
	}

}
