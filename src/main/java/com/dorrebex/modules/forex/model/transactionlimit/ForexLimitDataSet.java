/*
 * Binds an XML element named FL that holds one table, FLD, whose R rows become ForexLimit objects.
 * The constructor passes NAME to DataSet, and the table field is initialised up front so it stays
 * non-null when FLD is absent.
 */
package com.dorrebex.modules.forex.model.transactionlimit;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexLimitDataSet.NAME, strict = false)
public class ForexLimitDataSet extends DataSet {

	public static final String NAME = "FL";
	public static final String FOREX_LIMIT_TABLE_NAME = "FLD";

	@ElementList(entry = "R", name = FOREX_LIMIT_TABLE_NAME, required = false)
	TableImpl<ForexLimit> forexLimitTable =
			new TableImpl<ForexLimit>(FOREX_LIMIT_TABLE_NAME);

	public ForexLimitDataSet() {
		super(NAME);
	}

	public TableImpl<ForexLimit> getForexLimitTable() {
		return forexLimitTable;
	}

}
