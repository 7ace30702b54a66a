/*
 * Maps a PD package whose optional PDD list holds R rows, each read as a MessageDetails; the same
 * constants name the XML elements and the base package and table.
 */
package com.dorrebex.modules.message.model.details;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MessageDetailsPackage.NAME, strict = false)
public class MessageDetailsPackage extends BankingPackage {

	public static final String NAME = "PD";
	public static final String MESSAGE_DETAILS_TABLE_NAME = "PDD";

	/**
	 * Created at construction, so getMessageDetailsTable returns a table even before any XML is
	 * read.
	 */
	@ElementList(entry = "R", name = MESSAGE_DETAILS_TABLE_NAME, required = false)
	TableImpl<MessageDetails> messageDetailsTable = new TableImpl<MessageDetails>(MESSAGE_DETAILS_TABLE_NAME);

	public MessageDetailsPackage() {
		super(NAME);
	}

	public TableImpl<MessageDetails> getMessageDetailsTable() {
		return messageDetailsTable;
	}
}
