/*
 * Pairs a currency with a watched flag read from XML. Only the flag has a setter, so it can change
 * after deserialization.
 */
package com.dorrebex.modules.currency.model.watched;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class WatchedCurrency extends LogicObject {

    /**
     * This is java.util.Currency, not the Currency model class in the list package.
     */
    @Element(name = "C0", required = false)
    protected java.util.Currency currency;

    @Element(name = "C1", required = false)
    protected Boolean watched;

    public Currency getCurrency() {
        return currency;
    }

    public Boolean getWatched() {
        return watched;
    }

    public void setWatched(Boolean watched) {
        this.watched = watched;
    }

}
