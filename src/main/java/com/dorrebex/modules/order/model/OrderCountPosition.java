/*
 * Holds one count row: for an order type ID (C2) and a realization status (C3), the number of
 * positions (C4). All three elements are optional, so the count is a boxed Integer that is null
 * when C4 is missing and must be checked before unboxing.
 */
package com.dorrebex.modules.order.model;

import com.dorrebex.modules.order.model.summary.OrderRealizationStatus;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OrderCountPosition extends LogicObject {

    @Element(required = false, name = "C2")
    protected String orderTypeID;

    @Element(required = false, name = "C3")
    protected OrderRealizationStatus realizationStatus;

    @Element(required = false, name = "C4")
    protected Integer positionsCount;

    /**
     * @return Field "orderTypeID".
     */
    public String getOrderTypeID() {
        return orderTypeID;
    }

    /**
     * @return Field "realizationStatus".
     */
    public OrderRealizationStatus getRealizationStatus() {
        return realizationStatus;
    }

    /**
     * @return Field "positionsCount".
     */
    public Integer getPositionsCount() {
        return positionsCount;
    }

}
