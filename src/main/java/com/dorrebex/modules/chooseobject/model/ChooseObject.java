/*
 * Holds one row of the COI table in ChooseObjectDataSet. Optional C1 text goes into label and C2
 * text into details, and each stays null when its element is missing. Unknown elements are skipped
 * because strict is false.
 */
package com.dorrebex.modules.chooseobject.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ChooseObject extends LogicObject {

    @Element(name = "C1", required = false)
    protected String label;

    @Element(name = "C2", required = false)
    protected String details;

    public String getLabel() {
        return label;
    }

    public String getDetails() {
        return details;
    }

}
