/*
 * Holds one nearby map point read from XML by the Simple framework. Name, description, icon id,
 * distance and coordinates come from elements C1 to C6. Each element is optional, so any getter
 * may return null.
 */
package eu.pelravex.android.finance.maps.model.nearby;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

public class MapNearbyObject extends LogicObject {
	@Element(name = "C1", required = false)
	protected String mName;

	@Element(name = "C2", required = false)
	protected String mDescription;

	@Element(name = "C3", required = false)
	protected String mIconID;

	@Element(name = "C4", required = false)
	protected Integer mDistance;

	/**
	 * Longitude is read from C5, before latitude in C6; the boxed Double stays null when the
	 * element is missing.
	 */
	@Element(name = "C5", required = false)
	protected Double mLongitude;

	@Element(name = "C6", required = false)
	protected Double mLatitude;

	public String getName() {
		return mName;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getIconID() {
		return mIconID;
	}

	public Integer getDistance() {
		return mDistance;
	}

	public Double getLongitude() {
		return mLongitude;
	}

	public Double getLatitude() {
		return mLatitude;
	}
}
