/*
 * Models a server package with root KH that carries MultiChoiceCardHistory rows in the KHI list
 * and paging rows in the PDS list, both optional with R entries. Its layout mirrors
 * CardHistoryPackage but uses a different root name and history table name.
 */
package com.dorrebex.modules.cards.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Bankowy pakiet danych serwera zawierający historię operacji
 * dokonanych kartą
 */
@Root(name = "KH", strict = false)
public class MultiChoiceCardHistoryPackage extends BankingPackage {

	/**
	 * Used both as the XML list name and as the table's own name.
	 */
	public static final String MULTI_CHOICE_CARD_HISTORY_TABLE_NAME = "KHI";

	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	public static final String NAME = "KH";

	/**
	 * Tabela ze szczegółowymi informacjami o transakcji
	 */
	@ElementList(entry = "R", name = MULTI_CHOICE_CARD_HISTORY_TABLE_NAME, required = false)
	TableImpl<MultiChoiceCardHistory> multiChoiceCardHistoryTable = new TableImpl<MultiChoiceCardHistory>(
			MULTI_CHOICE_CARD_HISTORY_TABLE_NAME);

	/**
	 * Tabela z informacjami o stronicowaniu
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * Passes the root name KH to the base package.
	 */
	public MultiChoiceCardHistoryPackage() {
		super(NAME);
	}

	public TableImpl<MultiChoiceCardHistory> getMultiChoiceCardHistoryTable() {
		return multiChoiceCardHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return this.pageDescriptorTable;
	}

}
