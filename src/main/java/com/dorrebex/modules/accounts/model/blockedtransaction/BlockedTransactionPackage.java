/*
 * Maps an XML document whose root element is BT. It holds two optional lists of R entries: blocked
 * transaction rows under BLT and page descriptor rows under PDS. Both tables are created when the
 * field is declared, so a document that lacks either list still leaves a TableImpl object behind
 * the getter.
 */
package com.dorrebex.modules.accounts.model.blockedtransaction;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "BT", strict = false)
public class BlockedTransactionPackage extends BankingPackage {
	public static final String NAME = "BT";

	public static final String BLOCKED_TRANSACTION_TABLE_NAME = "BLT";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * The element name and the TableImpl's own name come from the same constant, so they cannot
	 * drift apart.
	 */
	@ElementList(entry = "R", name = BLOCKED_TRANSACTION_TABLE_NAME, required = false)
	TableImpl<BlockedTransaction> blockedTransactionTable = new TableImpl<BlockedTransaction>(
			BLOCKED_TRANSACTION_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * Simple XML needs this no-argument constructor to build the package before filling its
	 * fields.
	 */
	public BlockedTransactionPackage() {
		super(NAME);
	}

	public TableImpl<BlockedTransaction> getBlockedTransactionTable() {
		return blockedTransactionTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
