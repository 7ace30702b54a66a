/*
 * Models a server package with root DC that holds one optional list of debit card rows, each an R
 * element inside DCD, read through getDebitCardTable.
 */
package com.dorrebex.modules.cards.model.debit;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="DC", strict=false)
public class DebitCardPackage extends BankingPackage {

	public static final String DEBIT_CARD_TABLE_NAME = "DCD";
	
	public static final String NAME = "DC";
	
	@ElementList(entry="R", name=DEBIT_CARD_TABLE_NAME, required=false)
	TableImpl<DebitCard> debitCardTable = new TableImpl<DebitCard>(DEBIT_CARD_TABLE_NAME);

	/**
	 * Uses the same name as the root annotation.
	 */
	public DebitCardPackage() {
		super(NAME);
	}

	public TableImpl<DebitCard> getDebitCardTable() {
		return debitCardTable;
	}

}
