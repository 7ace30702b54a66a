/*
 * Holds one nearby map object read by Simple XML, with name, description, icon, distance and
 * coordinates, all optional and null when missing.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapNearbyObject extends LogicObject {

	@Element(name = "C2", required = false)
	protected String description;

	@Element(name = "C4", required = false)
	protected Integer distance;

	@Element(name = "C3", required = false)
	protected String iconID;

	/**
	 * Latitude maps to C6 and longitude to C5 here, the reverse of MapObjectInArea; BigDecimal
	 * keeps the decimal text without binary rounding.
	 */
	@Element(name = "C6", required = false)
	protected BigDecimal latitude;

	@Element(name = "C5", required = false)
	protected BigDecimal longitude;

	@Element(name = "C1", required = false)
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

	public Integer getDistance() {
		return distance;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

}
