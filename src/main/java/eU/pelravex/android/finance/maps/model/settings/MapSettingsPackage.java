/*
 * Root element MS carries the map settings response as three optional lists: categories under MST,
 * services under MSS and the extra flags under MSP. The R entries of each list are read into that
 * list's own model type. The getters hand out the tables, so callers read all settings from this
 * one package.
 */
package eu.pelravex.android.finance.maps.model.settings;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MapSettingsPackage.NAME, strict = false)
public class MapSettingsPackage extends BankingPackage {
	public static final String NAME = "MS";

	public static final String MAP_OBJECT_CATEGORY_TABLE_NAME = "MST";
	public static final String MAP_OBJECT_SERVICE_TABLE_NAME = "MSS";
	/**
	 * MSP rows are read as MapAdditionalSettings, which carry both the show-details flag and the
	 * name-filter flag.
	 */
	public static final String MAP_DETAILS_SHOW_TABLE_NAME = "MSP";

	/**
	 * Each table is created with the same name as its list element. Because required is false, a
	 * response may leave out any of the three lists.
	 */
	@ElementList(name = MAP_OBJECT_CATEGORY_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapObjectCategory> mapObjectCategoryTable = new TableImpl<MapObjectCategory>(MAP_OBJECT_CATEGORY_TABLE_NAME);

	@ElementList(name = MAP_OBJECT_SERVICE_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapObjectService> mapObjectServiceTable = new TableImpl<MapObjectService>(MAP_OBJECT_SERVICE_TABLE_NAME);

	@ElementList(name = MAP_DETAILS_SHOW_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapAdditionalSettings> mapAdditionalSettingsTable = new TableImpl<MapAdditionalSettings>(MAP_DETAILS_SHOW_TABLE_NAME);

	public MapSettingsPackage() {
		super(NAME);
	}

	public TableImpl<MapObjectCategory> getMapObjectCategoryTable() {
		return mapObjectCategoryTable;
	}

	public TableImpl<MapObjectService> getMapObjectServiceTable() {
		return mapObjectServiceTable;
	}

	public TableImpl<MapAdditionalSettings> getMapAdditionalSettingsTable() {
		return mapAdditionalSettingsTable;
	}
}
