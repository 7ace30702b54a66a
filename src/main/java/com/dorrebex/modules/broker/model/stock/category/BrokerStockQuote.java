/*
 * Model of one category row that the Simple XML framework parses from child elements C2 to C5. It
 * holds a name, a parent category id, an icon id and categoryBit, and the getters return them
 * unchanged.
 */
package com.dorrebex.modules.broker.model.stock.category;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerStockQuote extends LogicObject {

    @Element(name = "C2", required = false)
    protected String categoryName;

    /**
     * The parent is kept as text only; nothing here resolves it to another object, and null is
     * left when C3 is absent.
     */
    @Element(name = "C3", required = false)
    protected String parentCategoryID;

    @Element(name = "C4", required = false)
    protected String iconID;

    @Element(name = "C5", required = false)
    protected Integer categoryBit;

    public String getCategoryName() {
        return categoryName;
    }

    public String getParentCategoryID() {
        return parentCategoryID;
    }

    public String getIconID() {
        return iconID;
    }

    public Integer getCategoryBit() {
        return categoryBit;
    }
}
