/*
 * Describes one service a map point can offer, read from optional elements C0 to C2 as an index, a
 * name and a description. Absent elements leave their getters returning null, and unmapped
 * elements are ignored.
 */
package eu.pelravex.android.finance.maps.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MapObjectService extends LogicObject {
	@Element(name = "C0", required = false)
	protected Integer index;

	@Element(name = "C1", required = false)
	protected String name;

	@Element(name = "C2", required = false)
	protected String description;

	public Integer getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
