/*
 * Bundles the data for a time-dependent graph into one package rooted at TG: header rows (TGI),
 * range rows (TGR) and value rows (TGV). The three tables are parsed independently as optional
 * element lists, with their entries tagged R. Nothing here links a value row to a range or header
 * row, so any pairing is left to the code that reads the tables. Each table takes its constant as
 * both its XML element name and its table name.
 */
package com.dorrebex.modules.forex.model.pairhistory;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexTimeDependentGraphPackage.NAME, strict = false)
public class ForexTimeDependentGraphPackage extends BankingPackage {

	public static final String NAME = "TG";

	public static final String FOREX_TIME_DEPENDENT_GRAPH_TABLE_NAME = "TGI";

	public static final String FOREX_TIME_DEPENDENT_GRAPH_RANGE_TABLE_NAME = "TGR";

	public static final String FOREX_TIME_DEPENDENT_GRAPH_VALUE_TABLE_NAME = "TGV";

	@ElementList(entry = "R", name = FOREX_TIME_DEPENDENT_GRAPH_TABLE_NAME, required = false)
	TableImpl<ForexTimeDependentGraph> forexTimeDependentGraphTable = new TableImpl<ForexTimeDependentGraph>(
			FOREX_TIME_DEPENDENT_GRAPH_TABLE_NAME);

	@ElementList(entry = "R", name = FOREX_TIME_DEPENDENT_GRAPH_RANGE_TABLE_NAME, required = false)
	TableImpl<ForexTimeDependentGraphRange> forexTimeDependentGraphRangeTable = new TableImpl<ForexTimeDependentGraphRange>(
			FOREX_TIME_DEPENDENT_GRAPH_RANGE_TABLE_NAME);

	@ElementList(entry = "R", name = FOREX_TIME_DEPENDENT_GRAPH_VALUE_TABLE_NAME, required = false)
	TableImpl<ForexTimeDependentGraphValue> forexTimeDependentGraphValueTable = new TableImpl<ForexTimeDependentGraphValue>(
			FOREX_TIME_DEPENDENT_GRAPH_VALUE_TABLE_NAME);

	/**
	 * Passing NAME keeps the package's own name equal to the XML root name in the annotation.
	 */
	public ForexTimeDependentGraphPackage() {
		super(NAME);
	}

	public TableImpl<ForexTimeDependentGraph> getForexTimeDependentGraphTable() {
		return forexTimeDependentGraphTable;
	}

	public TableImpl<ForexTimeDependentGraphRange> getForexTimeDependentGraphRangeTable() {
		return forexTimeDependentGraphRangeTable;
	}

	public TableImpl<ForexTimeDependentGraphValue> getForexTimeDependentGraphValueTable() {
		return forexTimeDependentGraphValueTable;
	}

}
