/*
 * One history row whose date and price are kept as the raw strings from elements C0 and C1, with
 * no parsing or validation.
 */
package com.dorrebex.modules.all;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SharePriceHistory extends LogicObject {

	@Element(name = "C0", required = false)
	protected String date;

	@Element(name = "C1", required = false)
	protected String price;

	public String getDate() {
		return date;
	}

	public String getPrice() {
		return price;
	}
}
