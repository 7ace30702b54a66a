/*
 * Maps one GDH row of DynamicDetailsPackage: label text, the DetailsValueType of that label, a
 * parameter, an integer percision and a groupCanBeFold value. All five elements are optional and
 * may be null. The fields are public, so besides the getters they can be read or overwritten
 * directly.
 */
package com.dorrebex.modules.common.model.dynamicdetails;

import com.dorrebex.modules.common.model.DetailsValueType;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class DynamicDetailsHeader extends LogicObject {

    @Element(name = "C1", required = false)
    public String label;

    /**
     * Simple XML reads enums by constant name, so C2 text must equal a DetailsValueType name such
     * as TEXT or MONEY.
     */
    @Element(name = "C2", required = false)
    public DetailsValueType labelType;

    @Element(name = "C3", required = false)
    public String parameter;

    @Element(name = "C4", required = false)
    public Integer percision;

    @Element(name = "C5", required = false)
    public AccountExtras groupCanBeFold;

    public String getLabel() {
        return label;
    }

    public DetailsValueType getLabelType() {
        return labelType;
    }

    public String getParameter() {
        return parameter;
    }

    public Integer getPercision() {
        return percision;
    }

    public AccountExtras getGroupCanBeFold() {
        return groupCanBeFold;
    }
}
