/*
 * Data object for one wallet change row: a period, a rate and a value.
 */
package com.dorrebex.modules.wallet.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class WalletValueChange
    extends LogicObject
{
    /**
     * All three fields are plain strings, so no number or date parsing happens at this level.
     */
    @Element(name = "C0", required = false)
    protected String period;
    @Element(name = "C1", required = false)
    protected String changeRate;
    @Element(name = "C2", required = false)
    protected String changeValue;

    public String getPeriod()
    {
        return period;
    }

    public String getChangeRate()
    {
        return changeRate;
    }

    public String getChangeValue()
    {
        return changeValue;
    }

}
