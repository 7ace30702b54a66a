/*
 * Holds one map-object category row: name, description, icon, a services value, a parent category
 * ID and a searched flag, each from an optional element.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class MapObjectCategory extends LogicObject {

	@Element(name = "C3", required = false)
	protected String description;

	@Element(name = "C5", required = false)
	protected String iconID;

	@Element(name = "C7", required = false)
	protected Boolean isSearched;

	@Element(name = "C2", required = false)
	protected String name;

	/**
	 * Kept as a String ID; nothing here looks it up as another MapObjectCategory, and it is null
	 * when C6 is absent.
	 */
	@Element(name = "C6", required = false)
	protected String parentCategoryID;

	@Element(name = "C4", required = false)
	protected AccountExtras services;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public AccountExtras getServices() {
		return services;
	}

	public String getIconID() {
		return iconID;
	}

	public String getParentCategoryID() {
		return parentCategoryID;
	}

	public Boolean getIsSearched() {
		return isSearched;
	}

}
