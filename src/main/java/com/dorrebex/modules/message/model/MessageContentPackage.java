/*
 * Root of an MC document holding one table, MSC, whose R entries are each read into a
 * MessageContent. The table exists from construction, so getMessageContentTable returns a table
 * even before parsing.
 */
package com.dorrebex.modules.message.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MC", strict = false)
public class MessageContentPackage extends BankingPackage {
	public static final String NAME = "MC";
	public static final String MESSAGE_CONTENT_TABLE_NAME = "MSC";

	@ElementList(required = false, entry = "R", name = MESSAGE_CONTENT_TABLE_NAME)
	TableImpl<MessageContent> messageContentTable = new TableImpl<MessageContent>(MESSAGE_CONTENT_TABLE_NAME);

	public MessageContentPackage() {
		super(NAME);
	}

	public TableImpl<MessageContent> getMessageContentTable() {
		return messageContentTable;
	}

}
