/*
 * Maps one offer type row from XML: a name in C1 and a DepositOfferCategory in C2, each null when
 * its column is absent.
 */
package com.dorrebex.modules.deposit.model.offer;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DepositOfferType extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;

	@Element(name = "C2", required = false)
	protected DepositOfferCategory category;

	public String getName() {
		return name;
	}

	public DepositOfferCategory getCategory() {
		return category;
	}

}
