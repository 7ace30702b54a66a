/*
 * Holds one stock category read from XML: name, parent category id, icon id and a bit number, from
 * optional elements C2 to C5. Absent elements stay null. The first three fields are public as well
 * as having getters, so callers can also change them directly.
 */
package com.dorrebex.modules.stock.model.category;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StockCategory extends LogicObject {

	@Element(name = "C2", required = false)
	public String name;
	@Element(name = "C3", required = false)
	public String parentCategoryID;
	@Element(name = "C4", required = false)
	public String iconID;
	/**
	 * Integer rather than int, so a missing C5 reads as null rather than zero.
	 */
	@Element(name = "C5", required = false)
	protected Integer bitNumber;

	public String getName() {
		return name;
	}

	public String getParentCategoryID() {
		return parentCategoryID;
	}

	public String getIconID() {
		return iconID;
	}

	public Integer getBitNumber() {
		return bitNumber;
	}

}
