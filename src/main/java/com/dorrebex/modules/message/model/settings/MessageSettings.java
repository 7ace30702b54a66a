/*
 * One XML row whose C0 child is read whole into an AccountExtras; getSettings returns null when
 * the row has no C0.
 */
package com.dorrebex.modules.message.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class MessageSettings extends LogicObject {
	@Element(name = "C0", required = false)
	protected AccountExtras settings;

	public AccountExtras getSettings() {
		return settings;
	}
}
