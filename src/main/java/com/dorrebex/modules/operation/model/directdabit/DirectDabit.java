/*
 * Holds one row of the PZL table: the optional elements C2 to C5 are read into fields that the
 * getters return as stored, and a missing element leaves its field null.
 */
package com.dorrebex.modules.operation.model.directdabit;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DirectDabit extends LogicObject {

	@Element(name = "C2", required = false)
	protected String attachedAccount;
	@Element(name = "C3", required = false)
	protected String creditor;
	@Element(name = "C4", required = false)
	protected String adrdess;
	/**
	 * C5 is converted into a java.util.Date by Simple, so its text must be in a form that Simple's
	 * date conversion accepts.
	 */
	@Element(name = "C5", required = false)
	protected Date appealDate;

	public String getAttachedAccount() {
		return attachedAccount;
	}

	public String getCreditor() {
		return creditor;
	}

	public String getAdrdess() {
		return adrdess;
	}

	public Date getAppealDate() {
		return appealDate;
	}

}
