/*
 * Row holding a single optional DecimalValue read from element C0; the getter returns it as read,
 * or null if the element was absent.
 */
package com.dorrebex.modules.all;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

@Root(strict = false)
public class SignedSessionGUID extends LogicObject {

	@Element(name = "C0", required = false)
	protected DecimalValue vASSignedSessionGUID;

	public DecimalValue getVASSignedSessionGUID() {
		return vASSignedSessionGUID;
	}
}
