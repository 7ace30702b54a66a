/*
 * Holds one form-launch row read by Simple XML from the optional elements C0 and C1, ignoring any
 * other elements.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform.launch;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class OpenFormData extends LogicObject {
	/**
	 * Left null when the reply has no C0 element.
	 */
	@Element(name="C0", required=false)
	protected Integer windowID;
	@Element(name="C1", required=false)
	protected String parameter;
	public Integer getWindowID() {
		return windowID;
	}
	public String getParameter() {
		return parameter;
	}
}
