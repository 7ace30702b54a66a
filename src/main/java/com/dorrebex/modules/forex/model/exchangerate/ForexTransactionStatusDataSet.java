/*
 * Groups two tables parsed from the dataset rooted at TT: transaction status rows under TTS and
 * multi-transaction rate rows under TTK. It extends DataSet rather than BankingPackage but keeps
 * the same layout. Each list's entries are tagged R, and each table is constructed with its
 * element name, so renaming a constant changes the wire name and the table name together.
 */
package com.dorrebex.modules.forex.model.exchangerate;

import com.dorrebex.modules.forex.model.status.ForexMultiTransRate;
import com.dorrebex.modules.forex.model.status.ForexTransactionStatus;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexTransactionStatusDataSet.NAME, strict = false)
public class ForexTransactionStatusDataSet extends DataSet {

	public static final String NAME = "TT";

	public static final String FOREX_TRANSACTION_STATUS_TABLE_NAME = "TTS";

	public static final String FOREX_MULTI_TRANS_RATE_TABLE_NAME = "TTK";

	@ElementList(entry = "R", name = FOREX_TRANSACTION_STATUS_TABLE_NAME, required = false)
	TableImpl<ForexTransactionStatus> forexTransactionStatusTable = new TableImpl<ForexTransactionStatus>(
			FOREX_TRANSACTION_STATUS_TABLE_NAME);

	@ElementList(entry = "R", name = FOREX_MULTI_TRANS_RATE_TABLE_NAME, required = false)
	TableImpl<ForexMultiTransRate> forexMultiTransRateTable = new TableImpl<ForexMultiTransRate>(
			FOREX_MULTI_TRANS_RATE_TABLE_NAME);

	/**
	 * Passes NAME to the superclass, so the dataset's name matches the root name in the
	 * annotation.
	 */
	public ForexTransactionStatusDataSet() {
		super(NAME);
	}

	public TableImpl<ForexTransactionStatus> getForexTransactionStatusTable() {
		return forexTransactionStatusTable;
	}

	public TableImpl<ForexMultiTransRate> getForexMultiTransRateTable() {
		return forexMultiTransRateTable;
	}

}
