/*
 * Maps one graph header row from XML: a start date in C0 and an integer interval in C1.
 */
package com.dorrebex.modules.forex.model.pairhistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTimeDependentGraph extends LogicObject {

	@Element(name = "C0", required = false)
	protected Date startDate;

	/**
	 * This field is null when C1 is absent, so check it before unboxing it to int.
	 */
	@Element(name = "C1", required = false)
	protected Integer interval;

	public Date getStartDate() {
		return startDate;
	}

	public Integer getInterval() {
		return interval;
	}

}
