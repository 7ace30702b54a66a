/*
 * Root of a document named PW, which carries MessageInfo rows under PWH and page descriptors under
 * PDS, each row an R element. Both tables exist from construction and are optional in the XML.
 */
package com.dorrebex.modules.message.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The names PW and PWH must match the incoming XML exactly; renaming them to suit the class name
 * would stop them matching the elements.
 */
@Root(name = "PW", strict = false)
public class MessageInfoPackage extends BankingPackage {
	public static final String NAME = "PW";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public static final String MESSAGE_INFO_TABLE_NAME = "PWH";

	@ElementList(required = false, entry = "R", name = MESSAGE_INFO_TABLE_NAME)
	TableImpl<MessageInfo> messageInfoTable = new TableImpl<MessageInfo>(MESSAGE_INFO_TABLE_NAME);

	@ElementList(required = false, entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public MessageInfoPackage() {
		super(NAME);
	}

	/**
	 * @return the messageInfoTable
	 */
	public TableImpl<MessageInfo> getMessageInfoTable() {
		return messageInfoTable;
	}

	/**
	 * @return the pageDescriptorTable
	 */
	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
