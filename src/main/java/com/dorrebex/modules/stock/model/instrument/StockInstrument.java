/*
 * Read-only row for one stock instrument, filled by Simple XML from coded child elements and
 * exposed only through getters; unknown children are ignored and any absent child leaves its field
 * null.
 */
package com.dorrebex.modules.stock.model.instrument;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class StockInstrument extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;
	@Element(name = "C2", required = false)
	protected String iconID;
	@Element(name = "C3", required = false)
	protected AccountExtras categoriesBitmap;

	public String getName() {
		return this.name;
	}

	public String getIconID() {
		return this.iconID;
	}

	public AccountExtras getCategoriesBitmap() {
		return this.categoriesBitmap;
	}
}
