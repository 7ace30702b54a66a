/*
 * One PFI row of the portfolio: an element type from C1 plus object, text, package and icon
 * identifiers kept as strings. All elements are optional and unknown ones are ignored, so each
 * getter may return null.
 */
package com.dorrebex.modules.portfolio.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PortfolioElement extends LogicObject {

	/**
	 * Simple reads an enum by constant name, so the C1 text must match a PortfolioElementType name
	 * exactly.
	 */
	@Element(name = "C1", required = false)
	protected PortfolioElementType type;

	@Element(name = "C2", required = false)
	protected String objectID;

	@Element(name = "C3", required = false)
	protected String text;

	@Element(name = "C4", required = false)
	protected String packageID;

	@Element(name = "C5", required = false)
	protected String iconID;

	public PortfolioElementType getType() {
        return type;
    }

	public String getObjectID() {
		return objectID;
	}

	public String getText() {
		return text;
	}

	public String getPackageID() {
		return packageID;
	}

	public String getIconID() {
		return iconID;
	}
}
