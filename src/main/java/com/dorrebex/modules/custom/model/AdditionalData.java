/*
 * Holds a single optional Dictionary from the C0 element; getData returns null when that element
 * is absent.
 */
package com.dorrebex.modules.custom.model;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class AdditionalData extends LogicObject {

    @Element(name = "C0", required = false)
    protected Dictionary data;

    public Dictionary getData() {
        return data;
    }

}
