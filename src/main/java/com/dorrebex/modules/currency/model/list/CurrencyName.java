/*
 * Carries a currency's textual identity (ID, ISO code, short and long names, country) from five
 * optional XML elements. Any of these can leave its field null.
 */
package com.dorrebex.modules.currency.model.list;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CurrencyName extends LogicObject {

    /**
     * Simple XML binds by the element name given here, so renaming these oddly cased fields leaves
     * the XML mapping unchanged.
     */
    @Element(name = "C0", required = false)
    protected String iD;

    @Element(name = "C1", required = false)
    protected String iSOCode;

    @Element(name = "C2", required = false)
    protected String shortName;

    @Element(name = "C3", required = false)
    protected String longName;

    @Element(name = "C4", required = false)
    protected String countryName;

    public String getID() {
        return iD;
    }

    public String getISOCode() {
        return iSOCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public String getCountryName() {
        return countryName;
    }

}
