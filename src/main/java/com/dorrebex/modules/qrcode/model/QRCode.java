/*
 * Carries the payload of one QR code as the text of element C0, or null when C0 is absent.
 */
package com.dorrebex.modules.qrcode.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class QRCode extends LogicObject {

	@Element(name = "C0", required = false)
	protected String data;

	public String getData() {
		return data;
	}
}
