/*
 * Holds one tenor row with an optional name and Date, read by Simple XML. Either getter returns
 * null when its element is missing.
 */
package com.dorrebex.modules.forex.model.settings.v2;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTenor extends LogicObject {

    @Element(name = "C1", required = false)
    protected String name;
    
    @Element(name = "C2", required = false)
    protected Date date;

    public String getName() {
	return name;
    }

    public Date getDate() {
	return date;
    }
}
