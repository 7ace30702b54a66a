/*
 * Holds one order type whose only mapped element, C1, gives its name; the getter returns null when
 * C1 is absent.
 */
package com.dorrebex.modules.order.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OrderType extends LogicObject {

    @Element(required = false, name = "C1")
    protected String name;

    /**
     * @return Field "name".
     */
    public String getName() {
        return name;
    }

}
