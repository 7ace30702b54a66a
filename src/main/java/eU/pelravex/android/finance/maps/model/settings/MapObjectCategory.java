/*
 * Describes one map point category read from XML: name, description, icon id, a parent category
 * id, a search flag and a nested services element. Every element is optional and unmapped ones are
 * skipped, so each getter may return null.
 */
package eu.pelravex.android.finance.maps.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class MapObjectCategory extends LogicObject {
	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String description;

	/**
	 * C4 is read into an AccountExtras object, the same type the request params use for their
	 * services filter.
	 */
	@Element(name = "C4", required = false)
	protected AccountExtras services;

	@Element(name = "C5", required = false)
	protected String iconID;

	/**
	 * The parent is referred to by a string id, not by object.
	 */
	@Element(name = "C6", required = false)
	protected String parentCategoryID;

	@Element(name = "C7", required = false)
	protected Boolean isSearched;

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
