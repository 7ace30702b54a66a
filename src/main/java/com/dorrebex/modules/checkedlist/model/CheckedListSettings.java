/*
 * Holds the minimum and maximum number of checked entries from elements C0 and C1; both are
 * Integer and null when missing, so check them before unboxing.
 */
package com.dorrebex.modules.checkedlist.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CheckedListSettings extends LogicObject {

	@Element(name = "C0", required = false)
	protected Integer minChecked;
	
	@Element(name = "C1", required = false)
	protected Integer maxChecked;

	public Integer getMinChecked() {
		return minChecked;
	}

	public Integer getMaxChecked() {
		return maxChecked;
	}

}
