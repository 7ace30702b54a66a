/*
 * Maps one graph range row of three optional integers, elements C0 to C2. Any of them may be null,
 * so check each one before unboxing it to int.
 */
package com.dorrebex.modules.forex.model.pairhistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTimeDependentGraphRange extends LogicObject {

	@Element(name = "C0", required = false)
	protected Integer type;

	@Element(name = "C1", required = false)
	protected Integer end;

	@Element(name = "C2", required = false)
	protected Integer scale;

	public Integer getType() {
		return type;
	}

	public Integer getEnd() {
		return end;
	}

	public Integer getScale() {
		return scale;
	}

}
