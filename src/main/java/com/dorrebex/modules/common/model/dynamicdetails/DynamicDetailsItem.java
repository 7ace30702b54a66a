/*
 * Maps one GDI row of DynamicDetailsPackage: a label, its value text, the DetailsValueType for
 * that value, a parameter, a precision, a headerID and an iconID. All elements from C0 to C6 are
 * optional. Six fields are public, while iconID is protected and reached from outside its package
 * and subclasses only through getIconID.
 */
package com.dorrebex.modules.common.model.dynamicdetails;

import com.dorrebex.modules.common.model.DetailsValueType;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DynamicDetailsItem extends LogicObject {

    @Element(name = "C0", required = false)
    public String label;

    /**
     * The value stays raw text, and nothing here parses it by valueType, so a DATE or NUMBER_INT
     * value is still a String.
     */
    @Element(name = "C1", required = false)
    public String value;

    @Element(name = "C2", required = false)
    public DetailsValueType valueType;

    @Element(name = "C3", required = false)
    public String parameter;

    @Element(name = "C4", required = false)
    public Integer precision;

    /**
     * headerID is kept as text. Nothing in this class resolves it against GDH header rows.
     */
    @Element(name = "C5", required = false)
    public String headerID;

    @Element(name = "C6", required = false)
    protected String iconID;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public DetailsValueType getValueType() {
        return valueType;
    }

    public String getParameter() {
        return parameter;
    }

    public Integer getPrecision() {
        return precision;
    }

    public String getHeaderID() {
        return headerID;
    }

    public String getIconID() {
        return iconID;
    }
}
