/*
 * Holds one map-object service row: an index, a name and a description, each from an optional
 * element.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapObjectService extends LogicObject {

	@Element(name = "C2", required = false)
	protected String description;

	/**
	 * An Integer read from C0, null when the element is absent.
	 */
	@Element(name = "C0", required = false)
	protected Integer index;

	@Element(name = "C1", required = false)
	protected String name;

	public Integer getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
