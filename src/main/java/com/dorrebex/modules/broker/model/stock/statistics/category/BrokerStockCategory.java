/*
 * Maps one category row read by Simple XML into three optional values: a name, a default list type
 * ID and a default flag. An element left out of the XML leaves its field null, so getIsDefault can
 * return null rather than false.
 */
package com.dorrebex.modules.broker.model.stock.statistics.category;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 *  Broker stock category.
 */
@Root(strict = false)
public class BrokerStockCategory extends LogicObject {
	
	@Element(name = "C2", required = false)
	protected String categoryName;
	
	@Element(name = "C3", required = false)
	protected String defaultListTypeID;

	@Element(name = "C4", required = false)
	protected Boolean isDefault;

	public String getCategoryName() {
		return categoryName;
	}

	public String getDefaultListTypeID() {
		return defaultListTypeID;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}
}
