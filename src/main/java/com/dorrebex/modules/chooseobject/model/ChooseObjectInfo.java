/*
 * Holds one row of the COO table in ChooseObjectDataSet. Optional C1 text goes into title and C2
 * text into information, each null when missing. Unknown elements are ignored because strict is
 * false.
 */
package com.dorrebex.modules.chooseobject.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ChooseObjectInfo extends LogicObject {

    @Element(name = "C1", required = false)
    protected String title;

    @Element(name = "C2", required = false)
    protected String information;

    public String getTitle() {
        return title;
    }

    public String getInformation() {
        return information;
    }

}
