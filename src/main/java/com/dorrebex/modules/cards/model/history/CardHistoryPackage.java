/*
 * Models a server package with root CH that carries card history rows and paging descriptor rows
 * as two optional lists of R entries, filled by Simple XML and read through the getters.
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
@Root(name = "CH", strict = false)
public class CardHistoryPackage extends BankingPackage {

	public static final String CARD_HISTORY_TABLE_NAME = "CHI";

	/**
	 * The paging list uses the same PDS element name as the other paged card packages, and each
	 * constant also names its own TableImpl.
	 */
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	public static final String NAME = "CH";

	/**
	 * Tabela ze szczegółowymi informacjami o transakcji
	 */
	@ElementList(entry = "R", name = CARD_HISTORY_TABLE_NAME, required = false)
	TableImpl<CardHistory> cardHistoryTable = new TableImpl<CardHistory>(
			CARD_HISTORY_TABLE_NAME);

	/**
	 * Tabela z informacjami o stronicowaniu
	 */
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	/**
	 * Passes the root name CH to the base package.
	 */
	public CardHistoryPackage() {
		super(NAME);
	}

	public TableImpl<CardHistory> getCardHistoryTable() {
		return cardHistoryTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return this.pageDescriptorTable;
	}

}
