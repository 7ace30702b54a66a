/*
 * One token initialisation row: C0 is read into an AccountExtras object and C1 into a string, both
 * optional and returned unchanged by the getters.
 */
package com.dorrebex.modules.authentication.model.activation.token;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

/**
 * Obiekt z danymi inicjalizacji tokena.
 * 
 */
@Root(strict = false)
public class TokenInit extends LogicObject {

	@Element(name = "C0", required = false)
	protected AccountExtras initData;

	@Element(name = "C1", required = false)
	protected String initString;

	/**
	 * Zwraca dane inicjalizacji
	 * 
	 * @return
	 */
	public AccountExtras getInitData() {
		return initData;
	}

	/**
	 * @return String inicjalizacji.
	 */
	public String getInitString() {
		return initString;
	}

}
