/*
 * Holds one dated row of historical exchange rates (local buy, local sell and a global rate),
 * filled by Simple XML from optional elements. There are no setters, so values come from
 * deserialization or from subclasses.
 */
package com.dorrebex.modules.currency.model.history.scope;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExRateHistoryScopeEntry extends LogicObject {

    /**
     * Every element is optional, so any getter here may return null when its element was absent.
     */
    @Element(name = "C0", required = false)
    protected Date date;

    @Element(name = "C1", required = false)
    protected BigDecimal localBuyRate;

    @Element(name = "C2", required = false)
    protected BigDecimal localSellRate;

    @Element(name = "C3", required = false)
    protected BigDecimal globalRate;

    public Date getDate() {
        return date;
    }

    public BigDecimal getLocalBuyRate() {
        return localBuyRate;
    }

    public BigDecimal getLocalSellRate() {
        return localSellRate;
    }

    public BigDecimal getGlobalRate() {
        return globalRate;
    }

}
