/*
 * Read-only XML row holding a category name, a top-list default type ID string and a default flag,
 * each null when its element is absent.
 */
package com.dorrebex.modules.stock.model.statistics;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StockStatisticCategory extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;
	@Element(name = "C3", required = false)
	protected String topListDefaultTypeID;
	/**
	 * Boxed Boolean has three states, where null means the element was absent rather than false.
	 */
	@Element(name = "C4", required = false)
	protected Boolean isDefault;

	public String getName() {
		return this.name;
	}

	public String getTopListDefaultTypeID() {
		return this.topListDefaultTypeID;
	}

	public Boolean getIsDefault() {
		return this.isDefault;
	}

}
