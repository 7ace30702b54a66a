/*
 * One PKG row with a name from C1 and an index from C2. The index is kept as a String, so callers
 * must parse it for any numeric use, and both getters may return null.
 */
package com.dorrebex.modules.portfolio.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PortfolioPackageInfo extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;

	@Element(name = "C2", required = false)
	protected String index;

	public String getName() {
        return name;
    }

	public String getIndex() {
		return index;
	}
}
