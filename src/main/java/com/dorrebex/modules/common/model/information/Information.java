/*
 * Holds one information entry read from XML by Simple XML: a headline, plain text and an HTML
 * version of the text. Each element is optional, so a missing one leaves its field null.
 */
package com.dorrebex.modules.common.model.information;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Information extends LogicObject {
	
	@Element(name = "C0", required = false)
	protected String headline;
	
	@Element(name = "C1", required = false)
	protected String text;
	
	@Element(name = "C2", required = false)
	protected String textHTML;
	
	public String getHeadline() {
		return headline;
	}
	
	public String getText() {
		return text;
	}
	
	public String getTextHTML() {
		return textHTML;
	}
}
