/*
 * Holds one type row read from XML as two optional strings, a type id and a subtype id, either of
 * which may be null.
 */
package com.dorrebex.modules.broker.model.assets;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerAssetsType extends LogicObject {

	@Element(name = "C1", required = false)
	protected String typeID;

	@Element(name = "C2", required = false)
	protected String subtypeID;

	public String getTypeID() {
		return typeID;
	}

	public String getSubtypeID() {
		return subtypeID;
	}
}
