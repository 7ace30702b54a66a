/*
 * Holds one opening-hours row for a map object: a day number, open and close minute values and
 * free descriptive text.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapObjectOpenHours extends LogicObject {

	/**
	 * Kept as a String, not a number, so any comparison on it is textual.
	 */
	@Element(name = "C0", required = false)
	protected String dayNumber;

	@Element(name = "C3", required = false)
	protected String descriptiveInformation;

	/**
	 * Integer values pass through unchanged; no range check or open-before-close check is made
	 * here.
	 */
	@Element(name = "C2", required = false)
	protected Integer minutesDayBeginToClose;

	@Element(name = "C1", required = false)
	protected Integer minutesDayBeginToOpen;

	public String getDayNumber() {
		return dayNumber;
	}

	public Integer getMinutesDayBeginToOpen() {
		return minutesDayBeginToOpen;
	}

	public Integer getMinutesDayBeginToClose() {
		return minutesDayBeginToClose;
	}

	public String getDescriptiveInformation() {
		return descriptiveInformation;
	}

}
