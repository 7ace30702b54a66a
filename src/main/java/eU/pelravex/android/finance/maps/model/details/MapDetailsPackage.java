/*
 * Simple XML mapping of an "MO" element that carries up to four tables: additional details,
 * opening hours, subcategories and page descriptors. Each table is an element list whose rows are
 * "R" elements. All four are optional, so when a table is absent its field keeps the TableImpl
 * created at construction. Callers read the rows through the getters.
 */
package eu.pelravex.android.finance.maps.model.details;

import eu.pelravex.android.finance.modules.common.pagedescriptor.model.PageDescriptor;
import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MO", strict = false)
public class MapDetailsPackage extends BankingPackage {

	public static final String NAME = "MO";
	/**
	 * Each table name is used twice: as the XML element name and as the name given to its
	 * TableImpl.
	 */
	public static final String MAP_OBJECT_ADDITIONAL_DETAILS_TABLE_NAME = "MOD";
	public static final String MAP_OBJECT_OPEN_HOURS_TABLE_NAME = "MOH";
	public static final String MAP_OBJECT_SUB_CATEGORY_TABLE_NAME = "MOC";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(name = MAP_OBJECT_ADDITIONAL_DETAILS_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapObjectAdditionalDetails> mapObjectAdditionalDetailsTable = new TableImpl<MapObjectAdditionalDetails>(
			MAP_OBJECT_ADDITIONAL_DETAILS_TABLE_NAME);

	@ElementList(name = MAP_OBJECT_OPEN_HOURS_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapObjectOpenHours> mapObjectOpenHoursTable = new TableImpl<MapObjectOpenHours>(
			MAP_OBJECT_OPEN_HOURS_TABLE_NAME);

	@ElementList(name = MAP_OBJECT_SUB_CATEGORY_TABLE_NAME, entry = "R", required = false)
	TableImpl<MapObjectSubCategory> mapObjectSubCategoryTable = new TableImpl<MapObjectSubCategory>(
			MAP_OBJECT_SUB_CATEGORY_TABLE_NAME);

	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, entry = "R", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * Simple uses this no-argument constructor to create the package before it fills the annotated
	 * fields.
	 */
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
