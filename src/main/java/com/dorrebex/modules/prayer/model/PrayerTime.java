/*
 * Holds one prayer-time row that Simple XML reads from element text: a name, a time and an icon,
 * all kept as plain strings.
 */
package com.dorrebex.modules.prayer.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PrayerTime extends LogicObject {

	/**
	 * Every element is optional, so a row without C1, C2 or C3 leaves the matching getter
	 * returning null.
	 */
	@Element(name = "C1", required = false)
	protected String name;

	@Element(name = "C2", required = false)
	protected String time;

	@Element(name = "C3", required = false)
	protected String icon;

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getIcon() {
		return icon;
	}
}
