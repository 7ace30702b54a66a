/*
 * Holds one login-image row read by Simple XML; each field maps to a coded child element, and the
 * getters expose the values read-only.
 */
package com.dorrebex.modules.login.model.image;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

@Root(strict = false)
public class LoginImage extends LogicObject {

	@Element(name = "C1", required = false)
	protected DecimalValue imageData;

	@Element(name = "C4", required = false)
	protected String information;

	/**
	 * Integer rather than int, so an absent C2 element leaves it null and callers must check
	 * before unboxing.
	 */
	@Element(name = "C2", required = false)
	protected Integer minPassLength;

	@Element(name = "C3", required = false)
	protected LoginImageDataStatus status;

	public DecimalValue getImageData() {
		return imageData;
	}

	public Integer getMinPassLength() {
		return minPassLength;
	}

	public LoginImageDataStatus getStatus() {
		return status;
	}

	public String getInformation() {
		return information;
	}

}
