/*
 * Groups three tables delivered inside one XML element named SF: summary rows under SFD, counter
 * rows under SFC and settings rows under SFS. Within each table, every row is a child element
 * named R and is bound to ExchangeTransactionSummary, ExchangeTransactionCounter or
 * ExchangeTransactionSettings according to the field's type. The constructor passes NAME up to
 * DataSet, so the root element name and the dataset name come from the same constant.
 */
package com.dorrebex.modules.forex.model.summary;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ExchangeTransactionSummaryDataSet.NAME, strict = false)
public class ExchangeTransactionSummaryDataSet extends DataSet {

	public static final String NAME = "SF";
	public static final String EXCHANGE_TRANSACTION_SUMMARY_TABLE_NAME = "SFD";
	public static final String EXCHANGE_TRANSACTION_COUNTER_TABLE_NAME = "SFC";
	public static final String EXCHANGE_TRANSACTION_SETTINGS_TABLE_NAME = "SFS";

	/**
	 * Initialised at declaration, so when the SFD element is absent the field keeps this table
	 * instead of becoming null; the same holds for the two tables below.
	 */
	@ElementList(entry = "R", name = EXCHANGE_TRANSACTION_SUMMARY_TABLE_NAME, required = false)
	TableImpl<ExchangeTransactionSummary> exchangeTransactionSummaryTable =
			new TableImpl<ExchangeTransactionSummary>(EXCHANGE_TRANSACTION_SUMMARY_TABLE_NAME);

	@ElementList(entry = "R", name = EXCHANGE_TRANSACTION_COUNTER_TABLE_NAME, required = false)
	TableImpl<ExchangeTransactionCounter> exchangeTransactionCounterTable =
			new TableImpl<ExchangeTransactionCounter>(EXCHANGE_TRANSACTION_COUNTER_TABLE_NAME);

	@ElementList(entry = "R", name = EXCHANGE_TRANSACTION_SETTINGS_TABLE_NAME, required = false)
	TableImpl<ExchangeTransactionSettings> exchangeTransactionSettingsTable =
			new TableImpl<ExchangeTransactionSettings>(EXCHANGE_TRANSACTION_SETTINGS_TABLE_NAME);

	public ExchangeTransactionSummaryDataSet() {
		super(NAME);
	}

	public TableImpl<ExchangeTransactionSummary> getExchangeTransactionSummaryTable() {
		return exchangeTransactionSummaryTable;
	}

	public TableImpl<ExchangeTransactionCounter> getExchangeTransactionCounterTable() {
		return exchangeTransactionCounterTable;
	}

	public TableImpl<ExchangeTransactionSettings> getExchangeTransactionSettingsTable() {
		return exchangeTransactionSettingsTable;
	}

}
