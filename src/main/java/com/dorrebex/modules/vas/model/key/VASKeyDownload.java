/*
 * Read-only XML row carrying a single key string from element C0, null when absent.
 */
package com.dorrebex.modules.vas.model.key;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class VASKeyDownload extends LogicObject {

	@Element(name = "C0", required = false)
	protected String key;

	public String getKey() {
		return this.key;
	}

}
