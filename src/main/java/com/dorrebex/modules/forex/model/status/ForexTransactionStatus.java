/*
 * Carries one FXTransactionStatus from element C1; the text must match a constant name exactly,
 * and a missing element gives null.
 */
package com.dorrebex.modules.forex.model.status;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTransactionStatus extends LogicObject {

	@Element(name = "C1", required = false)
	protected FXTransactionStatus status;

	public FXTransactionStatus getStatus() {
		return status;
	}

}
