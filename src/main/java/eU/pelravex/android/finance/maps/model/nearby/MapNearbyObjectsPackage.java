/*
 * Root element ML wraps the response for nearby points. Its only content is the MLI list, and each
 * of that list's R entries is read into a MapNearbyObject held in a TableImpl.
 */
package eu.pelravex.android.finance.maps.model.nearby;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MapNearbyObjectsPackage.NAME)
public class MapNearbyObjectsPackage extends BankingPackage {
	public static final String NAME = "ML";

	public static final String MAP_NEARBY_OBJECT_TABLE_NAME = "MLI";

	/**
	 * The table is built with the same name as its list element, and required is false, so a
	 * response without MLI is still read.
	 */
	@ElementList(name = MAP_NEARBY_OBJECT_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapNearbyObject> mapNearbyObjectTable = new TableImpl<MapNearbyObject>(MAP_NEARBY_OBJECT_TABLE_NAME);

	public MapNearbyObjectsPackage() {
		super(NAME);
	}

	public TableImpl<MapNearbyObject> getMapNearbyObjectTable() {
		return mapNearbyObjectTable;
	}
}
