/*
 * One offer-for-you row, whose three optional XML elements C1 to C3 become strings that are null
 * when absent.
 */
package com.dorrebex.modules.offerforyou.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OfferForYou extends LogicObject {

    /**
     * Elements are matched by these codes, not by field names.
     */
    @Element(name = "C1", required = false)
    protected String nrTel;
    @Element(name = "C2", required = false)
    protected String name;
    @Element(name = "C3", required = false)
    protected String uRL;


    public String getNrTel() {
        return nrTel;
    }


    public String getName() {
        return name;
    }


    public String getURL() {
        return uRL;
    }

}
