/*
 * Root element MM wraps the response for points in a map area. The MOI list holds R entries, each
 * read into a MapObjectInArea.
 */
package eu.pelravex.android.finance.maps.model.objects;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so unknown elements under MM are ignored; MM matches the package name that
 * MapObjectsParams sends.
 */
@Root(name = MapObjectPackage.NAME, strict = false)
public class MapObjectPackage extends BankingPackage {
	public static final String NAME = "MM";

	public static final String MAP_OBJECT_IN_AREA_TABLE_NAME = "MOI";

	@ElementList(name = MAP_OBJECT_IN_AREA_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapObjectInArea> mapObjectInAreaTable = new TableImpl<MapObjectInArea>(MAP_OBJECT_IN_AREA_TABLE_NAME);

	public MapObjectPackage() {
		super(NAME);
	}

	public TableImpl<MapObjectInArea> getMapObjectInAreaTable() {
		return mapObjectInAreaTable;
	}
}
