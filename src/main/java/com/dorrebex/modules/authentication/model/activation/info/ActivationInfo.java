/*
 * Reads two optional strings, C0 as the message and C1 as the activation code. Absent elements
 * leave null, and unknown elements are skipped because the root is not strict.
 */
package com.dorrebex.modules.authentication.model.activation.info;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Obiekt z informacją o aktywacji.
 * 
 */
@Root(strict = false)
public class ActivationInfo extends LogicObject {

	@Element(name = "C0", required = false)
	protected String message;

	@Element(name = "C1", required = false)
	protected String activationCode;

	/**
	 * @return Komunikat
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return Kod aktywacji
	 */
	public String getActivationCode() {
		return activationCode;
	}

}
