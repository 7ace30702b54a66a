/*
 * Maps one form parameter read from XML into an ID, a code and a value, all strings that are null
 * when their element is missing.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DynamicFormParameter extends LogicObject {

    /**
     * The field name iD yields the getter name getID.
     */
    @Element(name = "C0", required = false)
    protected String iD;

    @Element(name = "C1", required = false)
    protected String code;

    @Element(name = "C2", required = false)
    protected String value;

    public String getID() {
        return this.iD;
    }

    public String getCode() {
        return this.code;
    }

    public String getValue() {
        return this.value;
    }
}
