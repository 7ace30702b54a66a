/*
 * Holds the extra details for one map object: name, address, contact data, an opening-hours note,
 * other and discount text, a round-the-clock flag and a services value. Every element is optional,
 * so each getter may return null.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class MapObjectAdditionalDetails extends LogicObject {

	@Element(name = "C4", required = false)
	protected String address;

	@Element(name = "C9", required = false)
	protected String disscountInformation;

	@Element(name = "C7", required = false)
	protected String email;

	/**
	 * A Boolean wrapper, so null means the C2 element was absent, which is distinct from false.
	 */
	@Element(name = "C2", required = false)
	protected Boolean isTwentyFourSeven;

	@Element(name = "C3", required = false)
	protected String objectName;

	@Element(name = "C5", required = false)
	protected String openHoursAdnotation;

	@Element(name = "C8", required = false)
	protected String otherInformations;

	@Element(name = "C6", required = false)
	protected String phoneNumber;

	/**
	 * Read from C0 as an AccountExtras object; its content is defined by that class.
	 */
	@Element(name = "C0", required = false)
	protected AccountExtras providedServicesBitmap;

	public AccountExtras getProvidedServicesBitmap() {
		return providedServicesBitmap;
	}

	public Boolean getIsTwentyFourSeven() {
		return isTwentyFourSeven;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getAddress() {
		return address;
	}

	public String getOpenHoursAdnotation() {
		return openHoursAdnotation;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public String getOtherInformations() {
		return otherInformations;
	}

	public String getDisscountInformation() {
		return disscountInformation;
	}

}
