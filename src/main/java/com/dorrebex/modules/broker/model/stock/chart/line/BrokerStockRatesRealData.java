/*
 * Holds one point of a line chart from the XRD table: the quote value in C0, a count of skipped
 * quotes in C1 and the quote time in C2. Each element is optional, so any getter can return null.
 */
package com.dorrebex.modules.broker.model.stock.chart.line;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerStockRatesRealData extends LogicObject {

    // C0 Wartosc notowania
    @Element(name = "C0", required = false)
    protected BigDecimal value;
    // C1 Liczba pomijanych notowan
    @Element(name = "C1", required = false)
    protected Integer skippedValuesCount;
    // C2 Data notowania
    @Element(name = "C2", required = false)
    protected Date valueDateTime;

    public BigDecimal getValue() {
	return value;
    }

    public Integer getSkippedValuesCount() {
	return skippedValuesCount;
    }

    public Date getValueDateTime() {
	return valueDateTime;
    }

}
