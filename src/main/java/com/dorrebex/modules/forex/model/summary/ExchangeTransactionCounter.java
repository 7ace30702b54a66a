/*
 * Pairs a seconds count from C0 with a statement string from C1, as one row of the SFC table in
 * ExchangeTransactionSummaryDataSet; either may be null when its element is missing.
 */
package com.dorrebex.modules.forex.model.summary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExchangeTransactionCounter extends LogicObject {

	@Element(name = "C0", required = false)
	protected Integer secondsCount;
	@Element(name = "C1", required = false)
	protected String statement;

	public Integer getSecondsCount() {
		return secondsCount;
	}

	public String getStatement() {
		return statement;
	}

}
