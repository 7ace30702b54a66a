package com.dorrebex.modules.menu.logic.extendedsubmenu;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExtendedSubMenuDescription extends LogicObject {

	@Element(name = "C1", required = false)
	protected String elementID;

	@Element(name = "C2", required = false)
	protected String label;

	@Element(name = "C3", required = false)
	protected String value;

	/**
	 * This is com.dorrebex.modules.common.model.DetailsValueType, not the enum of the same name in
	 * this package.
	 */
	@Element(name = "C4", required = false)
	protected com.dorrebex.modules.common.model.DetailsValueType type;

	/**
	 * Boxed, so an absent C5 stays null rather than 0, and unboxing it without a check throws.
	 */
	@Element(name = "C5", required = false)
	protected Integer precision;

	@Element(name = "C6", required = false)
	protected String parameter;

	/**
	 * @return the elementID
	 */
	public String getElementID() {
		return elementID;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return the type
	 */
	public com.dorrebex.modules.common.model.DetailsValueType getType() {
		return type;
	}

	/**
	 * @return the precision
	 */
	public Integer getPrecision() {
		return precision;
	}

	/**
	 * @return the parameter
	 */
	public String getParameter() {
		return parameter;
	}

}
