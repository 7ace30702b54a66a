/*
 * Holds one adviser contact record read from XML: the adviser's name, phones, email and address, a
 * call-centre phone, and a rep name, phone and email.
 */
package com.dorrebex.modules.adviser.model.keeper;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * All nine elements, C1 through C9, are optional, so any getter may return null and callers should
 * check before use.
 */
@Root(strict = false)
public class Adviser extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;

	@Element(name = "C2", required = false)
	protected String cellPhone;

	@Element(name = "C3", required = false)
	protected String email;

	@Element(name = "C4", required = false)
	protected String callCenterPhone;

	@Element(name = "C5", required = false)
	protected String repName;

	@Element(name = "C6", required = false)
	protected String repPhone;

	@Element(name = "C7", required = false)
	protected String repEmail;

	/**
	 * The general phone sits in C8, after the rep fields, and is separate from cellPhone in C2.
	 */
	@Element(name = "C8", required = false)
	protected String phone;

	@Element(name = "C9", required = false)
	protected String address;

	public String getName() {
		return name;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public String getEmail() {
		return email;
	}

	public String getCallCenterPhone() {
		return callCenterPhone;
	}

	public String getRepName() {
		return repName;
	}

	public String getRepPhone() {
		return repPhone;
	}

	public String getRepEmail() {
		return repEmail;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}
}
