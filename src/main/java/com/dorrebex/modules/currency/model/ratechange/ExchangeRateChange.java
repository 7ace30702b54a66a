/*
 * Describes one rate change for a period as seven optional elements: buy, sell and average, each
 * with a value and a percent. Values and percents stay as unparsed strings, so parsing, arithmetic
 * and formatting are left to callers.
 */
package com.dorrebex.modules.currency.model.ratechange;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExchangeRateChange extends LogicObject {

    /**
     * An Integer, so null when absent; unboxing it without a check throws NullPointerException.
     */
    @Element(name = "C0", required = false)
    protected Integer period;

    @Element(name = "C1", required = false)
    protected String buyValue;

    @Element(name = "C2", required = false)
    protected String buyPercent;

    @Element(name = "C3", required = false)
    protected String sellValue;

    @Element(name = "C4", required = false)
    protected String sellPercent;

    @Element(name = "C5", required = false)
    protected String averageValue;

    @Element(name = "C6", required = false)
    protected String averagePercent;

    public Integer getPeriod() {
        return period;
    }

    public String getBuyValue() {
        return buyValue;
    }

    public String getBuyPercent() {
        return buyPercent;
    }

    public String getSellValue() {
        return sellValue;
    }

    public String getSellPercent() {
        return sellPercent;
    }

    public String getAverageValue() {
        return averageValue;
    }

    public String getAveragePercent() {
        return averagePercent;
    }

}
