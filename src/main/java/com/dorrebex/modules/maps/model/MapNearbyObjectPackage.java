/*
 * Wraps a list of MapNearbyObject rows in an XML root named ML; the list element is MLI and each
 * row is an R element.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MapNearbyObjectPackage.NAME, strict = false)
public class MapNearbyObjectPackage extends BankingPackage {

	/**
	 * Used both as the root element name and as the superclass constructor argument.
	 */
	public static final String NAME = "ML";

	public static final String MAP_NEARBY_OBJECT_TABLE_NAME = "MLI";

	@ElementList(entry = "R", name = MAP_NEARBY_OBJECT_TABLE_NAME, required = false)
	TableImpl<MapNearbyObject> mapNearbyObjectTable = new TableImpl<MapNearbyObject>(MAP_NEARBY_OBJECT_TABLE_NAME);

	public MapNearbyObjectPackage() {
		super(NAME);
	}

	public TableImpl<MapNearbyObject> getMapNearbyObjectTable() {
		return mapNearbyObjectTable;
	}

}
