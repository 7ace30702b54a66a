/*
 * Holds one entry of an adviser list read from XML: name, position, landline and mobile numbers,
 * email and address, all as optional strings.
 */
package com.dorrebex.modules.adviser.model.list;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Unlike Adviser, this row has no rep or call-centre fields and uses six elements, C1 to C6.
 */
@Root(strict = false)
public class AdviserInfo extends LogicObject {

	@Element(name = "C1", required = false)
	protected String adviserName;

	@Element(name = "C2", required = false)
	protected String adviserPosition;

	@Element(name = "C3", required = false)
	protected String telNr;

	@Element(name = "C4", required = false)
	protected String mobileNr;

	@Element(name = "C5", required = false)
	protected String email;

	@Element(name = "C6", required = false)
	protected String address;

	public String getAdviserName() {
		return adviserName;
	}

	public String getAdviserPosition() {
		return adviserPosition;
	}

	public String getTelNr() {
		return telNr;
	}

	public String getMobileNr() {
		return mobileNr;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}
}
