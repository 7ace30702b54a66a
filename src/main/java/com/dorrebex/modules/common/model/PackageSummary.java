/*
 * Maps a row whose only optional C1 element holds text, which is null when absent. Any other
 * elements are ignored.
 */
package com.dorrebex.modules.common.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PackageSummary extends LogicObject {

    @Element(name = "C1", required = false)
    protected String value;

    public String getValue() {
        return value;
    }
}
