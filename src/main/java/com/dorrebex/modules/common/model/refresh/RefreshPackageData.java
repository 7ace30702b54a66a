/*
 * Carries refresh timing read from XML: a start time, an interval and an end time. Each is an
 * optional Integer that stays null when its element is missing.
 */
package com.dorrebex.modules.common.model.refresh;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RefreshPackageData extends LogicObject {
	
	@Element(name = "C0", required = false)
	protected Integer startTime;
	
	@Element(name = "C1", required = false)
	protected Integer interval;
	
	@Element(name = "C2", required = false)
	protected Integer endTime;
	
	public Integer getStartTime() {
		return startTime;
	}
	
	public Integer getInterval() {
		return interval;
	}
	
	public Integer getEndTime() {
		return endTime;
	}
}
