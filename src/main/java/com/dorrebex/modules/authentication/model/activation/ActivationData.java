package com.dorrebex.modules.authentication.model.activation;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Dane aktywacji - login oraz identyfikator aplikacji.
 * 
 */
@Root(strict = false)
public class ActivationData extends LogicObject {

	/**
	 * Both fields are optional. A response without C0 or C1 makes the matching getter return null.
	 */
	@Element(name = "C0", required = false)
	protected String appID;

	@Element(name = "C1", required = false)
	protected String login;

	/**
	 * Zwraca identyfikator aplikacji
	 * 
	 * @return
	 */
	public String getAppID() {
		return appID;
	}

	/**
	 * Zwraca login
	 * 
	 * @return
	 */
	public String getLogin() {
		return login;
	}

}
