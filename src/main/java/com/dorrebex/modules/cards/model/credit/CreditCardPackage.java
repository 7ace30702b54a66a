/*
 * Wraps a package with root element KK that holds page descriptors under PDS and credit-card rows
 * under CCD, with each row an R element mapped by Simple XML. Both tables are built in the
 * constructor and returned unchanged by the getters.
 */
package com.dorrebex.modules.cards.model.credit;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Package with credit card definition.
 */
@org.simpleframework.xml.Root(name=CreditCardPackage.NAME, strict=false)
public class CreditCardPackage extends BankingPackage{

	public static final String NAME = "KK";
	public static final String CREDIT_CARD_TABLE_NAME = "CCD";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	
	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, required = false, entry = "R")
	TableImpl<PageDescriptor> pageDescriptorTable;

	@ElementList(name = CREDIT_CARD_TABLE_NAME, required = false, entry = "R")
	TableImpl<CreditCard> creditCardTable;

	/**
	 * Each table is created with the same constant as its list element's name, so a table's name
	 * matches the XML tag it is read from.
	 */
	public CreditCardPackage() {
		super(NAME);
		pageDescriptorTable =  new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
		creditCardTable = new TableImpl<CreditCard>(CREDIT_CARD_TABLE_NAME);
	}

	public TableImpl<CreditCard> getCreditCardTable() {
		return creditCardTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
