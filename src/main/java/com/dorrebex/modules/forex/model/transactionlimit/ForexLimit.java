/*
 * Holds one limit as a BigDecimal amount from C0 and a Currency from C1, as one row of the FLD
 * table in ForexLimitDataSet; either is null if its element is missing.
 */
package com.dorrebex.modules.forex.model.transactionlimit;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexLimit extends LogicObject {

	@Element(name = "C0", required = false)
	protected BigDecimal limitValue;
	@Element(name = "C1", required = false)
	protected Currency limitCurrency;

	public BigDecimal getlimitValue() {
		return limitValue;
	}

	public Currency getlimitCurrency() {
		return limitCurrency;
	}
}
