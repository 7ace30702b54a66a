/*
 * Holds a single optional Boolean flag from element C0; getShowDetails returns null when the
 * element is absent.
 */
package com.dorrebex.modules.maps.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapDetailsShow extends LogicObject {

	@Element(name = "C0", required = false)
	protected Boolean showDetails;

	public Boolean getShowDetails() {
		return showDetails;
	}

}
