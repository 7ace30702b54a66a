/*
 * Maps one labelled row of the QR details package: label, value text, a DetailsValueType tag, a
 * parameter, and an optional precision.
 */
package com.dorrebex.modules.qrcode.model;

import com.dorrebex.modules.common.model.DetailsValueType;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class QRData extends LogicObject {

	@Element(name = "C0", required = false)
	protected String label;

	@Element(name = "C1", required = false)
	protected String value;

	@Element(name = "C2", required = false)
	protected DetailsValueType valueType;

	@Element(name = "C3", required = false)
	protected String parameter;
	
	/**
	 * This is a boxed Integer, so an absent C4 gives null instead of 0, and callers can tell a
	 * missing precision from a precision of zero.
	 */
	@Element(name = "C4", required = false)
	protected Integer precision;

	
	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
	
	public DetailsValueType getValueType(){
		return valueType;
	}

	public String getParameter() {
		return parameter;
	}

	public Integer getPrecision() {
		return precision;
	}
}
