/*
 * Holds one row of the DFT table: Simple XML reads the child elements C2 to C11 into the fields,
 * and each getter returns its field exactly as stored. Every element is optional, so a missing
 * column leaves its field null instead of failing the parse.
 */
package com.dorrebex.modules.operation.model.defined;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DefinedTransfer extends LogicObject {

	/**
	 * The C tags, not the field names, define the wire format; renaming a tag stops it from
	 * matching the incoming rows.
	 */
	@Element(name = "C2", required = false)
	protected String name;
	@Element(name = "C3", required = false)
	protected String accountID;
	@Element(name = "C4", required = false)
	protected String recipientAccountNumber;
	@Element(name = "C5", required = false)
	protected String recipientName;
	@Element(name = "C6", required = false)
	protected String recipientAddress;
	@Element(name = "C7", required = false)
	protected String subject;
	@Element(name = "C8", required = false)
	protected BigDecimal amount;
	/**
	 * Enum columns are read by constant name, so the C9 text must exactly equal a
	 * DefinedTransferType constant, such as TYPE_LOCAL_BENEFICIARY.
	 */
	@Element(name = "C9", required = false)
	protected DefinedTransferType transferType;
	@Element(name = "C10", required = false)
	protected String description;
	@Element(name = "C11", required = false)
	protected DefinedTransferStatus status;

	public String getName() {
		return name;
	}

	public String getAccountID() {
		return accountID;
	}

	public String getRecipientAccountNumber() {
		return recipientAccountNumber;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public String getRecipientAddress() {
		return recipientAddress;
	}

	public String getSubject() {
		return subject;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public DefinedTransferType getTransferType() {
		return transferType;
	}

	public String getDescription() {
		return description;
	}

	public DefinedTransferStatus getStatus() {
		return status;
	}

}
