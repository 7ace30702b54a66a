/*
 * Holds one code row read from XML: a code string plus integer timing values. Every element is
 * optional, so each getter can return null.
 */
package com.dorrebex.modules.blik.model.code;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class EvtaRel extends LogicObject {

	@Element(name = "C0", required = false)
	protected String code;

	/**
	 * These fields are Integer rather than int, so an absent element shows up as null; unboxing
	 * one without a check throws NullPointerException.
	 */
	@Element(name = "C1", required = false)
	protected Integer expirationTime;

	@Element(name = "C2", required = false)
	protected Integer statusCheckOffset;

	@Element(name = "C3", required = false)
	protected Integer statusCheckInterval;

	@Element(name = "C4", required = false)
	protected Integer statusCheckTimeout;
	
	@Element(name = "C5", required = false)
	protected Integer timeLeft;

	public String getCode() {
		return code;
	}

	public Integer getExpirationTime() {
		return expirationTime;
	}

	public Integer getStatusCheckOffset() {
		return statusCheckOffset;
	}

	public Integer getStatusCheckInterval() {
		return statusCheckInterval;
	}

	public Integer getStatusCheckTimeout() {
		return statusCheckTimeout;
	}

	public Integer getTimeLeft() {
		return timeLeft;
	}
}
