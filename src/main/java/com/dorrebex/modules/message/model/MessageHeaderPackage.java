/*
 * Root of an MH document that carries a table of message header rows under MSH and a table of page
 * descriptors under PDS, each row an R element. Both tables exist from construction, and either
 * element may be missing from the XML without failing the parse.
 */
package com.dorrebex.modules.message.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MH", strict = false)
public class MessageHeaderPackage extends BankingPackage {
	public static final String NAME = "MH";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public static final String MESSAGE_HEADER_TABLE_NAME = "MSH";

	@ElementList(required = false, entry = "R", name = MESSAGE_HEADER_TABLE_NAME)
	TableImpl<MessageHeader> messageHeaderTable = new TableImpl<MessageHeader>(MESSAGE_HEADER_TABLE_NAME);

	/**
	 * Uses the same PDS element name as the other packages, so one PageDescriptor mapping serves
	 * SM, XM, MH and PW alike.
	 */
	@ElementList(required = false, entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public MessageHeaderPackage() {
		super(NAME);
	}

	/**
	 * @return the messageHeaderTable
	 */
	public TableImpl<MessageHeader> getMessageHeaderTable() {
		return messageHeaderTable;
	}

	/**
	 * @return the pageDescriptorTable
	 */
	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
