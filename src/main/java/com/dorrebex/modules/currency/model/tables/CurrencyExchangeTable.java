/*
 * Holds one exchange table's name and timestamp from optional XML elements. The fields are
 * protected so CurrencyExchangeTableWrapper can fill them directly.
 */
package com.dorrebex.modules.currency.model.tables;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CurrencyExchangeTable extends LogicObject {

    @Element(name = "C1", required = false)
    protected String exchangeTableName;

    @Element(name = "C2", required = false)
    protected Date date;

    public String getExchangeTableName() {
        return exchangeTableName;
    }

    public Date getDate() {
        return date;
    }
}
