/*
 * Describes one candle from the XGD table: its low and high, first and last value, a count of
 * skipped quotes and the quote time, mapped from elements C0 to C5. Every element is optional, so
 * each getter may return null.
 */
package com.dorrebex.modules.broker.model.stock.chart.candle;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerStockCandleGraphRate extends LogicObject {

    // C0 Minimum
    @Element(name = "C0", required = false)
    protected BigDecimal minimum;
    // C1 Maksimum
    @Element(name = "C1", required = false)
    protected BigDecimal maxiumum;
    // C2 Wartosc poczatkowa
    @Element(name = "C2", required = false)
    protected BigDecimal initialValue;
    // C3 Wartosc koncowa
    @Element(name = "C3", required = false)
    protected BigDecimal finalValue;
    // C4 Liczba pominietych notowan
    @Element(name = "C4", required = false)
    protected Integer skippedValuesCount;
    // C5 Data notowania
    @Element(name = "C5", required = false)
    protected Date valueDateTime;

    public BigDecimal getMinimum() {
	return minimum;
    }

    /**
     * Returns the field spelled maxiumum, which holds element C1. The element name comes from the
     * annotation and not from the field name, so that spelling does not affect parsing.
     */
    public BigDecimal getMaximum() {
	return maxiumum;
    }

    public BigDecimal getInitialValue() {
	return initialValue;
    }

    public BigDecimal getFinalValue() {
	return finalValue;
    }

    public Integer getSkippedValuesCount() {
	return skippedValuesCount;
    }

    public Date getValueDateTime() {
	return valueDateTime;
    }

}
