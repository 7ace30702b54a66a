/*
 * Maps the DR package element, which holds a DRI table of DefinedRecipient rows and a PDS table of
 * PageDescriptor rows, each row an R entry inside its named table element. The PDS name is the
 * same as in the other packages, so page descriptor rows parse the same way in each.
 */
package com.dorrebex.modules.operation.model.definedrecipient;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = DefinedRecipientPackage.NAME, strict = false)
public class DefinedRecipientPackage extends BankingPackage {

	public static final String NAME = "DR";
	public static final String DEFINED_RECIPIENT_TABLE_NAME = "DRI";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * super(NAME) passes DR up, and the field initializers below run only after it returns.
	 */
	public DefinedRecipientPackage() {
		super(NAME);
	}

	@ElementList(required = false, entry = "R", inline = false, name = DEFINED_RECIPIENT_TABLE_NAME)
	TableImpl<DefinedRecipient> definedRecipientTable = new TableImpl<DefinedRecipient>(DEFINED_RECIPIENT_TABLE_NAME);
	@ElementList(required = false, entry = "R", inline = false, name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public TableImpl<DefinedRecipient> getDefinedRecipientTable() {
		return definedRecipientTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
