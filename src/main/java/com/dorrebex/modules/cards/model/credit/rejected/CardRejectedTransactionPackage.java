/*
 * Models a server data package with root element RC that carries two optional lists of R entries:
 * unposted card transactions and paging descriptors. Simple XML fills both tables when it reads
 * the package, and callers reach the rows through the two getters.
 */
package com.dorrebex.modules.cards.model.credit.rejected;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Bankowy pakiet danych serwera zawierający niezaksięgowane transakcje
 * wykonane kartą.
 */
@Root(name = "RC", strict = false)
public class CardRejectedTransactionPackage extends BankingPackage {

	/**
	 * This constant names the XML list and also the TableImpl itself, so changing it changes both
	 * together.
	 */
	public static final String CARD_REJECTED_TRANSACTION_TABLE_NAME = "RCT";

	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	public static final String NAME = "RC";

	/**
	 * Tabela niezaksięgowanych transakcji kartą
	 */
	@ElementList(entry = "R", name = CARD_REJECTED_TRANSACTION_TABLE_NAME, required = false)
	TableImpl<CardRejectedTransaction> cardRejectedTransactionTable = new TableImpl<CardRejectedTransaction>(
			CARD_REJECTED_TRANSACTION_TABLE_NAME);

	/**
	 * Tabela z informacjami o stronicowaniu
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * Passes the same name as the root annotation to the base package.
	 */
	public CardRejectedTransactionPackage() {
		super(NAME);
	}
	
	public TableImpl<CardRejectedTransaction> getCardRejectedTransactionTable(){
		return cardRejectedTransactionTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return this.pageDescriptorTable;
	}

}
