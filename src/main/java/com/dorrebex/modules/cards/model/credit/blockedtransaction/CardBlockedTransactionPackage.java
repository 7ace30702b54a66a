/*
 * Wraps a package with root element CB that carries page descriptors under PDS and
 * blocked-transaction rows under CBT, each list made of R entries read by Simple XML. Because
 * strict is false, the reader skips any extra elements in the package.
 */
package com.dorrebex.modules.cards.model.credit.blockedtransaction;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Package with card blocked transactions.
 */
@org.simpleframework.xml.Root(name=CardBlockedTransactionPackage.NAME, strict=false)
public class CardBlockedTransactionPackage extends BankingPackage{

	public static final String NAME = "CB";
	public static final String CARD_BLOCKED_TRANSACTION_TABLE_NAME = "CBT";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	
	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, required = false, entry = "R")
	TableImpl<PageDescriptor> pageDescriptorTable;

	@ElementList(name = CARD_BLOCKED_TRANSACTION_TABLE_NAME, required = false, entry = "R")
	TableImpl<CardBlockedTransaction> cardBlockedTransactionTable;

	/**
	 * Creating both tables before parsing means that a response without a PDS or CBT element still
	 * gives a table from each getter rather than null.
	 */
	public CardBlockedTransactionPackage() {
		super(NAME);
		pageDescriptorTable =  new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
		cardBlockedTransactionTable = new TableImpl<CardBlockedTransaction>(CARD_BLOCKED_TRANSACTION_TABLE_NAME);
	}

	public TableImpl<CardBlockedTransaction> getCardBlockedTransactionTable() {
		return cardBlockedTransactionTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
