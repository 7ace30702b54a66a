/*
 * Holds one chart header read from an XML row by the Simple XML framework, with each field filled
 * from the child element its annotation names, C0 to C6. Every element is optional and unknown
 * ones are skipped, so any getter returns null when the server leaves its element out. No setters
 * exist, so values come only from deserialization.
 */
package com.dorrebex.modules.broker.model.stock.chart.candle;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets a row carry elements not mapped here without failing the parse.
 */
@Root(strict = false)
public class BrokerStockCandleGraph extends LogicObject {

    // C0 Data pierwszej wartosci
    @Element(name = "C0", required = false)
    protected Date firstValueDateTime;
    // C1 Data ostatniej wartosci
    @Element(name = "C1", required = false)
    protected Date lastValueDateTime;
    // C2 Dlugosc swiecy
    @Element(name = "C2", required = false)
    protected String tickLength;
    // C3 Typ rysowania
    @Element(name = "C3", required = false)
    protected Integer drawType;
    // C4 Najwyzsza wartosc
    @Element(name = "C4", required = false)
    protected BigDecimal maxValue;
    // C5 Najnizsza wartosc
    @Element(name = "C5", required = false)
    protected BigDecimal minValue;
    // C6 Cena odniesienia
    @Element(name = "C6", required = false)
    protected BigDecimal referenceCourse;

    public Date getFirstValueDateTime() {
        return firstValueDateTime;
    }

    public Date getLastValueDateTime() {
        return lastValueDateTime;
    }

    public String getTickLength() {
        return tickLength;
    }

    public Integer getDrawType() {
        return drawType;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public BigDecimal getReferenceCourse() {
        return referenceCourse;
    }

}
