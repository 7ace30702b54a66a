/*
 * One shortcut row: a name from C2 and a Dictionary from C3, both optional, so either getter may
 * return null.
 */
package com.dorrebex.modules.all;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Shortcut extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected Dictionary additionalData;
	
	public String getName() {
		return name;
	}

	public Dictionary getAdditionalData() {
		return additionalData;
	}

}
