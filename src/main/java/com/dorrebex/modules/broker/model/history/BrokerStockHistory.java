/*
 * Model of one stock history row that the Simple XML framework parses from child elements C2 to
 * C7. Plain getters expose the instrument, date, two unit counts, operation title and market type.
 */
package com.dorrebex.modules.broker.model.history;

import com.dorrebex.modules.broker.model.MarketType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerStockHistory extends LogicObject {

    @Element(name = "C2", required = false)
    protected String instrumentName;

    @Element(name = "C3", required = false)
    protected Date date;

    /**
     * Both counts are Integer wrappers that are filled independently. Nothing here checks that
     * they agree, and either may be null when its element is missing.
     */
    @Element(name = "C4", required = false)
    protected Integer unitsCount;

    @Element(name = "C5", required = false)
    protected Integer unitsCountAfterOperation;

    /**
     * The field and getter name operationtitle is lower case after "operation", and the getter
     * keeps that spelling.
     */
    @Element(name = "C6", required = false)
    protected String operationtitle;

    @Element(name = "C7", required = false)
    protected MarketType marketType;

    public String getInstrumentName() {
        return instrumentName;
    }

    public Date getDate() {
        return date;
    }

    public Integer getUnitsCount() {
        return unitsCount;
    }

    public Integer getUnitsCountAfterOperation() {
        return unitsCountAfterOperation;
    }

    public String getOperationtitle() {
        return operationtitle;
    }

    public MarketType getMarketType() {
        return marketType;
    }
}
