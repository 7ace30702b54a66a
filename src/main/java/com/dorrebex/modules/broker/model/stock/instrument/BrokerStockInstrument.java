/*
 * Describes one tradable instrument from the XIC table: its name, an icon identifier and a
 * category value, mapped from elements C1 to C3.
 */
package com.dorrebex.modules.broker.model.stock.instrument;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class BrokerStockInstrument extends LogicObject {

    // C1 Nazwa instrumentu
    @Element(name = "C1", required = false)
    protected String name;
    // C2 Nazwa ikony
    @Element(name = "C2", required = false)
    protected String iconID;
    // C3 Bitmap kategorii instrumentu
    @Element(name = "C3", required = false)
    protected AccountExtras categoryBitMap;

    public String getName() {
	return name;
    }

    public String getIconID() {
	return iconID;
    }

    /**
     * The parser turns C3 into an AccountExtras object, and a missing element gives null.
     */
    public AccountExtras getCategoryBitMap() {
	return categoryBitMap;
    }

}
