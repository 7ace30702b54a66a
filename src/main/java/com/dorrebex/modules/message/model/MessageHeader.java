package com.dorrebex.modules.message.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

/**
 * Description of message header.
 * 
 * 
 */

@Root(strict = false)
public class MessageHeader extends LogicObject {

	/**
	 * Columns differ from MessageInfo: C4 is headlines here, while MessageInfo reads C4 as sender.
	 */
	@Element(name = "C2", required = false)
	protected String subject;

	@Element(name = "C3", required = false)
	protected AccountExtras status;

	@Element(name = "C4", required = false)
	protected String headlines;

	/**
	 * An absent C5 leaves postDate null, so check it before formatting.
	 */
	@Element(name = "C5", required = false)
	protected Date postDate;

	@Element(name = "C6", required = false)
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
	 * Get a compressed description or a beginning of the message
	 * 
	 * @return the headlines
	 */
	public String getHeadlines() {
		return headlines;
	}

	/**
	 * Get a day of sending message
	 * 
	 * @return the postDate
	 */
	public Date getPostDate() {
		return postDate;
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
