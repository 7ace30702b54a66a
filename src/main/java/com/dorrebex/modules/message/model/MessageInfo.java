package com.dorrebex.modules.message.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

/**
 * Description of messages
 * 
 * 
 */

@Root(strict = false)
public class MessageInfo extends LogicObject {

	/**
	 * The same column number maps to different fields than in MessageHeader, for example C6 is
	 * depositDate here but category there. C1 is not mapped.
	 */
	@Element(name = "C2", required = false)
	protected String subject;

	@Element(name = "C3", required = false)
	protected AccountExtras status;

	@Element(name = "C4", required = false)
	protected String sender;

	@Element(name = "C5", required = false)
	protected String recipient;

	@Element(name = "C6", required = false)
	protected Date depositDate;

	@Element(name = "C7", required = false)
	protected String summary;

	/**
	 * The C8 text must match a MessageType constant name for the enum to parse, and an absent C8
	 * leaves null.
	 */
	@Element(name = "C8", required = false)
	protected MessageType type;

	@Element(name = "C9", required = false)
	protected String category;

	/**
	 * Get message subject
	 * 
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * Get status of the message
	 * 
	 * @return the status
	 * @see AccountExtras
	 */
	public AccountExtras getStatus() {
		return status;
	}

	/**
	 * Get the name of the sender
	 * 
	 * @return the sender
	 */
	public String getSender() {
		return sender;
	}

	/**
	 * Get the name of a recipient
	 * 
	 * @return the recipient
	 */
	public String getRecipient() {
		return recipient;
	}

	/**
	 * Get a day of sending message
	 * 
	 * @return the depositDate
	 */
	public Date getDepositDate() {
		return depositDate;
	}

	/**
	 * Get a compressed description or a beginning of the message
	 * 
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * Get a type of the message
	 * 
	 * @return the type
	 * @see MessageType
	 */
	public MessageType getType() {
		return type;
	}

	/**
	 * Get a category for grouping and filtering
	 * 
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

}
