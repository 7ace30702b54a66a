/*
 * Maps one XML row to a Dictionary read from element C0; elements not declared here are skipped
 * because strict is false.
 */
package com.dorrebex.modules.custom.model.cacheable;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CustomData extends LogicObject {

    @Element(name = "C0", required = false)
    protected Dictionary data;

    public CustomData() {}

    public Dictionary getData() {
        return this.data;
    }

}
