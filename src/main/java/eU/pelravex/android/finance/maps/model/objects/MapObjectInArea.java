/*
 * Holds one map point found inside an area, read from XML by the Simple framework: name,
 * description, icon id and coordinates. Every element is optional, so each getter may return null.
 */
package eu.pelravex.android.finance.maps.model.objects;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, elements this class does not map are skipped instead of failing the
 * read.
 */
@Root(strict = false)
public class MapObjectInArea extends LogicObject {
	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String description;

	@Element(name = "C4", required = false)
	protected String iconID;

	/**
	 * Coordinates are BigDecimal here, unlike the Double fields of the nearby point; latitude
	 * comes from C5, before longitude in C6.
	 */
	@Element(name = "C5", required = false)
	protected BigDecimal latitude;

	@Element(name = "C6", required = false)
	protected BigDecimal longitude;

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
