/*
 * Holds the texts for one assistance screen read from XML: a title, header and content, a
 * telephone number and name, and a button's name and text. Every element is optional, so any
 * getter may return null.
 */
package com.dorrebex.modules.concierge.model.assistance;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class AssistanceDetails extends LogicObject {
	
	/**
	 * Element numbering starts at C2; with strict = false, any C0 or C1 in a row is ignored.
	 */
	@Element(name = "C2", required = false)
	protected String title;
	
	@Element(name = "C3", required = false)
	protected String telNr;
	
	@Element(name = "C4", required = false)
	protected String telName;
	
	@Element(name = "C5", required = false)
	protected String content;
	
	@Element(name = "C6", required = false)
	protected String header;
	
	@Element(name = "C7", required = false)
	protected String buttonName;
	
	@Element(name = "C8", required = false)
	protected String buttonText;
	
	public String getTitle() {
		return title;
	}
	
	public String getTelNr() {
		return telNr;
	}
	
	public String getTelName() {
		return telName;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getHeader() {
		return header;
	}
	
	public String getButtonName() {
		return buttonName;
	}
	
	public String getButtonText() {
		return buttonText;
	}
}
