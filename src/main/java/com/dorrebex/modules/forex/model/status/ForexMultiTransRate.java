/*
 * Wraps one rate, read as raw text from element C1 and left null when that element is absent.
 */
package com.dorrebex.modules.forex.model.status;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexMultiTransRate extends LogicObject {
	@Element(name = "C1", required = false)
	protected String rate;

	public String getRate() {
		return rate;
	}
}
