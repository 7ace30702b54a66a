/*
 * Holds a single optional category ID string from element C0 for one sub-category row.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapObjectSubCategory extends LogicObject {

	@Element(name = "C0", required = false)
	protected String categoryID;

	public String getCategoryID() {
		return categoryID;
	}

}
