/*
 * Groups three tables of forex transaction rows into one banking package whose XML root is named
 * by NAME. Each table is an element list named by the matching constant, with its entries tagged
 * R. The same constant is also passed to the TableImpl constructor, so the XML element name and
 * the table's own name stay in step. Callers read the parsed rows through the three getters, which
 * return the tables held in the fields, not copies.
 */
package com.dorrebex.modules.forex.model.exchangerate;

import com.dorrebex.modules.forex.model.status.ForexTransactionDialogStatus;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexTransactionPackage.NAME, strict = false)
public class ForexTransactionPackage extends BankingPackage {

	public static final String NAME = "FT";

	public static final String FOREX_TRANSACTION_EXCHANGE_RATE_TABLE_NAME = "FTR";

	public static final String FOREX_TRANSACTION_EXCHANGE_TYPE_TABLE_NAME = "FTS";
	
	public static final String FOREX_TRANSACTION_DIALOG_STATUS_TABLE_NAME = "FTD";

	/**
	 * The list is optional, so a package without an FTR element keeps the table built here and the
	 * field is not left null.
	 */
	@ElementList(entry = "R", name = FOREX_TRANSACTION_EXCHANGE_RATE_TABLE_NAME, required = false)
	TableImpl<ForexTransactionExchangeRate> forexTransactionExchangeRateTable = new TableImpl<ForexTransactionExchangeRate>(
			FOREX_TRANSACTION_EXCHANGE_RATE_TABLE_NAME);

	@ElementList(entry = "R", name = FOREX_TRANSACTION_EXCHANGE_TYPE_TABLE_NAME, required = false)
	TableImpl<ForexTransactionExchangeType> forexTransactionExchangeTypeTable = new TableImpl<ForexTransactionExchangeType>(
			FOREX_TRANSACTION_EXCHANGE_TYPE_TABLE_NAME);

	@ElementList(entry = "R", name = FOREX_TRANSACTION_DIALOG_STATUS_TABLE_NAME, required = false)
	TableImpl<ForexTransactionDialogStatus> forexTransactionDialogStatusTable = new TableImpl<ForexTransactionDialogStatus>(
			FOREX_TRANSACTION_DIALOG_STATUS_TABLE_NAME);

	public ForexTransactionPackage() {
		super(NAME);
	}

	public TableImpl<ForexTransactionExchangeRate> getForexTransactionExchangeRateTable() {
		return forexTransactionExchangeRateTable;
	}

	public TableImpl<ForexTransactionExchangeType> getForexTransactionExchangeTypeTable() {
		return forexTransactionExchangeTypeTable;
	}

	public TableImpl<ForexTransactionDialogStatus> getForexTransactionDialogStatusTable() {
		return forexTransactionDialogStatusTable;
	}

}
