/*
 * Maps one temporary-data row from XML to a Dictionary in element C0, which stays null when C0 is
 * absent; unknown elements are ignored.
 */
package com.dorrebex.modules.custom.model.temporary;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class TemporaryData extends LogicObject {

    @Element(name = "C0", required = false)
    protected Dictionary tempData;

    public TemporaryData() {}

    public Dictionary getTempData() {
        return this.tempData;
    }

}
