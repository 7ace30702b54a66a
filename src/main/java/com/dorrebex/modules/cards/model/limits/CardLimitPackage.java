/*
 * Models a server package with root LT that holds one optional list of card limit rows, each an R
 * element inside LMT, read through getCardLimitTable.
 */
package com.dorrebex.modules.cards.model.limits;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="LT", strict=false)
public class CardLimitPackage extends BankingPackage {

	public static final String CARD_LIMIT_TABLE_NAME = "LMT";

	public static final String NAME = "LT";

	@ElementList(entry="R", name=CARD_LIMIT_TABLE_NAME, required=false)
	TableImpl<CardLimit> cardLimitTable = new TableImpl<CardLimit>(CARD_LIMIT_TABLE_NAME);

	/**
	 * Passes the root name LT to the base package.
	 */
	public CardLimitPackage() {
		super(NAME);
	}

	public TableImpl<CardLimit> getCardLimitTable() {
		return cardLimitTable;
	}
}
