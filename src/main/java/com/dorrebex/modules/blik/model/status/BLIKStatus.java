/*
 * Carries a single optional integer status read from element C0; the getter returns null when the
 * element is absent.
 */
package com.dorrebex.modules.blik.model.status;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BLIKStatus extends LogicObject {
	
	@Element(name = "C0", required = false)
	protected Integer status;

	public Integer getStatus() {
		return status;
	}
}
