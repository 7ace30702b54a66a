/*
 * Holds one row of the DRI table: Simple XML reads the optional elements C2 to C8 into fields, and
 * the getters return them as stored. An absent element leaves its field null.
 */
package com.dorrebex.modules.operation.model.definedrecipient;

import com.dorrebex.modules.operation.model.OperationType;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DefinedRecipient extends LogicObject {

	@Element(name = "C2", required = false)
	protected String recipientName;
	@Element(name = "C3", required = false)
	protected String recipient;
	@Element(name = "C4", required = false)
	protected String recipienAccountNumber;
	@Element(name = "C5", required = false)
	protected String recipientBankName;
	@Element(name = "C6", required = false)
	protected OperationType operationType;
	/**
	 * This is a boxed Boolean, so getTrusted returns null when C7 is absent, and unboxing that
	 * null into a boolean throws NullPointerException.
	 */
	@Element(name = "C7", required = false)
	protected Boolean trusted;
	@Element(name = "C8", required = false)
	protected String parentAccount;

	public String getRecipientName() {
		return recipientName;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getRecipienAccountNumber() {
		return recipienAccountNumber;
	}

	public String getRecipientBankName() {
		return recipientBankName;
	}

	public OperationType getOperationType() {
		return operationType;
	}

	public Boolean getTrusted() {
		return trusted;
	}

	public String getParentAccount() {
		return parentAccount;
	}

}
