/*
 * One row of the "MOD" details table, holding services, 24/7 flag, name, address, opening-hours
 * note, contact data and extra text, each read from an optional Cn column. No field maps C1.
 * strict = false lets the parser skip that column and any other unmapped element instead of
 * failing.
 */
package eu.pelravex.android.finance.maps.model.details;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class MapObjectAdditionalDetails extends LogicObject {

	/**
	 * C0 is read as an AccountExtras object through that type's own mapping.
	 */
	@Element(name = "C0", required = false)
	protected AccountExtras providedServicesBitmap;

	/**
	 * Uses a Boolean wrapper so that an absent column stays null, which is different from false.
	 */
	@Element(name = "C2", required = false)
	protected Boolean isTwentyFourSeven;

	@Element(name = "C3", required = false)
	protected String objectName;

	@Element(name = "C4", required = false)
	protected String address;

	@Element(name = "C5", required = false)
	protected String openHoursAdnotation;

	@Element(name = "C6", required = false)
	protected String phoneNumber;

	@Element(name = "C7", required = false)
	protected String email;

	@Element(name = "C8", required = false)
	protected String otherInformations;

	@Element(name = "C9", required = false)
	protected String disscountInformation;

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
