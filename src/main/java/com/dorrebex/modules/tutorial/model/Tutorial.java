/*
 * Read-only XML row for one tutorial entry: an image given by ID and by URL, a title and body
 * text, and a checksum string. Unknown children are ignored, and absent ones stay null.
 */
package com.dorrebex.modules.tutorial.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class Tutorial extends LogicObject {

	@Element(name = "C1", required = false)
	protected String imageID;
	@Element(name = "C2", required = false)
	protected StringValue textTitle;
	@Element(name = "C3", required = false)
	protected StringValue text;
	@Element(name = "C4", required = false)
	protected String imageUrl;
	/**
	 * Returned exactly as read; no checksum is computed in this class.
	 */
	@Element(name = "C5", required = false)
	protected String checksumm;

	public String getImageID() {
		return this.imageID;
	}

	public StringValue getTextTitle() {
		return this.textTitle;
	}

	public StringValue getText() {
		return this.text;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getChecksumm() {
		return this.checksumm;
	}

}
