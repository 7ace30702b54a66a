/*
 * Data object for a wallet total: an amount and its currency, both optional and null when absent.
 */
package com.dorrebex.modules.wallet.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class WalletInfo
    extends LogicObject
{
    /**
     * BigDecimal keeps the exact decimal digits of the amount.
     */
    @Element(name = "C0", required = false)
    protected BigDecimal value;
    @Element(name = "C1", required = false)
    protected Currency currency;

    public BigDecimal getValue()
    {
        return value;
    }

    public Currency getCurrency()
    {
        return currency;
    }

}
