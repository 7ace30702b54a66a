/*
 * Describes one buy offer row from the LOB table: a count, a volume, a limit held as a StringValue
 * and a flag from C5. Each element is optional.
 */
package com.dorrebex.modules.broker.model.stock.offers;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class BuyAssetOffer extends LogicObject {

    // C2 menge
    @Element(name = "C2", required = false)
    protected Integer count;
    // C3 Volumen
    @Element(name = "C3", required = false)
    protected Integer volume;
    // C4 Limit
    @Element(name = "C4", required = false)
    protected StringValue limit;
    // C5 is cur_quot
    @Element(name = "C5", required = false)
    protected Boolean iscurrent;

    public Integer getCount() {
	return count;
    }

    public Integer getVolume() {
	return volume;
    }

    public StringValue getLimit() {
	return limit;
    }

    /**
     * This getter is spelled getIscurrent, while SellAssetOffer uses getIsCurrent, so code that
     * handles both kinds must call each by its own name.
     */
    public Boolean getIscurrent() {
	return iscurrent;
    }

}
