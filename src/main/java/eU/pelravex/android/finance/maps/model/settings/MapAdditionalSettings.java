/*
 * Holds two optional flags read from C0 and C1: whether to show details and whether filtering by
 * name is offered. A getter returns null when its element is missing, so callers face three
 * states, not two.
 */
package eu.pelravex.android.finance.maps.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapAdditionalSettings extends LogicObject {
	@Element(name = "C0", required = false)
	protected Boolean showDetails;

	@Element(name = "C1", required = false)
	protected Boolean filterByNameAvailable;

	public Boolean getShowDetails() {
		return showDetails;
	}

	public Boolean getFilterByNameAvailable() {
		return filterByNameAvailable;
	}
}
