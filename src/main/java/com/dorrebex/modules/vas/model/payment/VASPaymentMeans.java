/*
 * Data object for one payment-means row: a name, an available amount, its currency and a default
 * flag. Each field may be null.
 */
package com.dorrebex.modules.vas.model.payment;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class VASPaymentMeans
    extends LogicObject
{
    /**
     * Mapping starts at C2. This class maps no C0 or C1 element, and strict=false lets such
     * elements be skipped.
     */
    @Element(name = "C2", required = false)
    protected String name;
    /**
     * Kept as BigDecimal, so the amount is not rounded the way binary floating point would round
     * it.
     */
    @Element(name = "C3", required = false)
    protected BigDecimal availableFunds;
    @Element(name = "C4", required = false)
    protected Currency currency;
    /**
     * Read through the Persister built by PersisterProvider, this Boolean goes through the
     * registered Boolean converter.
     */
    @Element(name = "C5", required = false)
    protected Boolean isDefault;

    public String getName()
    {
        return name;
    }

    public BigDecimal getAvailableFunds()
    {
        return availableFunds;
    }

    public Currency getCurrency()
    {
        return currency;
    }

    public Boolean getIsDefault()
    {
        return isDefault;
    }

}
