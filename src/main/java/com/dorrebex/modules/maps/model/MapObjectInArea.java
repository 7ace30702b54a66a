/*
 * Holds one map object found in an area: name, description, icon and coordinates, each from an
 * optional element and null when missing.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapObjectInArea extends LogicObject {

	@Element(name = "C3", required = false)
	protected String description;

	@Element(name = "C4", required = false)
	protected String iconID;

	/**
	 * Latitude is C5 and longitude C6 here, swapped relative to MapNearbyObject's mapping.
	 */
	@Element(name = "C5", required = false)
	protected BigDecimal latitude;

	@Element(name = "C6", required = false)
	protected BigDecimal longitude;

	@Element(name = "C2", required = false)
	protected String name;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getIconID() {
		return iconID;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

}
