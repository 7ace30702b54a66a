/*
 * Carries one row of forex settings read by Simple XML: begin and end hours as Dates, three enum
 * states and several Integer timing and accuracy values. Every element is optional, so each getter
 * may return null. The enum fields accept only element text that matches one of their constant
 * names.
 */
package com.dorrebex.modules.forex.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexSettings extends LogicObject {
	@Element(name = "C0", required = false)
	protected Date beginHour;
	@Element(name = "C1", required = false)
	protected Date endHour;
	@Element(name = "C2", required = false)
	protected SystemStatus systemStatus;
	/**
	 * Boxed Integer fields like this one stay null when their element is absent. Unboxing one to
	 * int without a null check throws a NullPointerException.
	 */
	@Element(name = "C3", required = false)
	protected Integer transactionConfirmationTime;
	@Element(name = "C4", required = false)
	protected Integer rateValidityTime;

	@Element(name = "C5", required = false)
	protected Integer minRefreshTimeRate;
	@Element(name = "C6", required = false)
	protected Integer maxRefreshTimeRate;
	@Element(name = "C7", required = false)
	protected Integer spotDatesAvailability;
	/**
	 * Typed as RefreshMode, so only the text AUTOMATIC or MANUAL parses into this field; any other
	 * value makes deserialization fail.
	 */
	@Element(name = "C8", required = false)
	protected RefreshMode refreshMode;
	@Element(name = "C9", required = false)
	protected Integer timeToBegin;
	@Element(name = "C10", required = false)
	protected Integer exchangeRateAccuracy;
	@Element(name = "C11", required = false)
	protected MultiPhaseTransAvailability multiPhaseTransAvailability;

	public Date getBeginHour() {
		return beginHour;
	}

	public Date getEndHour() {
		return endHour;
	}

	public SystemStatus getSystemStatus() {
		return systemStatus;
	}

	public Integer getTransactionConfirmationTime() {
		return transactionConfirmationTime;
	}

	public Integer getRateValidityTime() {
		return rateValidityTime;
	}

	public Integer getMinRefreshTimeRate() {
		return minRefreshTimeRate;
	}

	public Integer getMaxRefreshTimeRate() {
		return maxRefreshTimeRate;
	}

	public Integer getSpotDatesAvailability() {
		return spotDatesAvailability;
	}

	public RefreshMode getRefreshMode() {
		return refreshMode;
	}

	public Integer getTimeToBegin() {
		return timeToBegin;
	}

	public Integer getExchangeRateAccuracy() {
		return exchangeRateAccuracy;
	}

	public MultiPhaseTransAvailability getMultiPhaseTransAvailability() {
		return multiPhaseTransAvailability;
	}
}
