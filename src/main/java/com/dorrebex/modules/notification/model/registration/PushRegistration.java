/*
 * One registration row pairing a unique device ID from C0 with a push device ID from C1; both are
 * plain strings that stay null when absent.
 */
package com.dorrebex.modules.notification.model.registration;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PushRegistration extends LogicObject {
	@Element(name = "C0", required = false)
	protected String uniqueDeviceId;
	@Element(name = "C1", required = false)
	protected String pushDeviceId;

	
	public String getUniqueDeviceId() {
		return uniqueDeviceId;
	}

	public String getPushDeviceId() {
		return pushDeviceId;
	}

}
