/*
 * Describes one sell offer row from the LOS table with the same elements, C2 to C5, and the same
 * types as BuyAssetOffer, though both extend LogicObject directly and share no other parent. Each
 * element is optional, so each getter can return null.
 */
package com.dorrebex.modules.broker.model.stock.offers;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class SellAssetOffer extends LogicObject {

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
    protected Boolean isCurrent;

    public Integer getCount() {
	return count;
    }

    public Integer getVolume() {
	return volume;
    }

    public StringValue getLimit() {
	return limit;
    }

    public Boolean getIsCurrent() {
	return isCurrent;
    }
}
