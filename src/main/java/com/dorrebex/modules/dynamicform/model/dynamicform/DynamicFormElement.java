/*
 * Maps one form element row read from XML to three strings, a type, a code and a screen code, all
 * optional and returned as read.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DynamicFormElement extends LogicObject {

    /**
     * Type is free text here, not an enum, so unknown values still load.
     */
    @Element(name = "C1", required = false)
    protected String type;

    @Element(name = "C2", required = false)
    protected String code;

    @Element(name = "C3", required = false)
    protected String screenCode;

    public String getType() {
        return this.type;
    }

    public String getCode() {
        return this.code;
    }

    public String getScreenCode() {
        return this.screenCode;
    }
}
