/*
 * Maps the PK package, which carries prepaid cards in a PKT list and page descriptors in a PDS
 * list, each row as an R element. The default constructor passes the package name to
 * BankingPackage. The getters return the table objects held in the fields, not copies.
 */
package com.dorrebex.modules.cards.model.prepaid;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/***********************************************************************************************************************************************************************
 * Uproszczony model transakcji o Kodzie <b>PK</b>. Zawiera listę kart przedpłaconych.
 **********************************************************************************************************************************************************************/

@Root(name = "PK", strict = false)
public class PrepaidCardPackage extends BankingPackage {

	public final static String PREPAID_CARD_TABLE_NAME = "PKT";
	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	/**
	 * NAME must stay equal to the PK literal in the Root annotation: the annotation sets the XML
	 * root element name, while NAME is what the constructor hands to BankingPackage.
	 */
	public final static String NAME = "PK";

	@ElementList(entry = "R", name = PREPAID_CARD_TABLE_NAME, required = false)
	TableImpl<PrepaidCard> prepaidCardTable = new TableImpl<PrepaidCard>(PREPAID_CARD_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public PrepaidCardPackage() {
		super(NAME);
	}

	public TableImpl<PrepaidCard> getPrepaidCardTable() {
		return prepaidCardTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
