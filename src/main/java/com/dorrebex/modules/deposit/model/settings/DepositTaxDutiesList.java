/*
 * Maps one tax duty entry read from XML to a name and a nullable validation flag, both exposed
 * through getters.
 */
package com.dorrebex.modules.deposit.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DepositTaxDutiesList extends LogicObject {

    @Element(name = "C1", required = false)
    protected String name;

    /**
     * Boxed, so a missing element reads as null rather than false.
     */
    @Element(name = "C2", required = false)
    protected Boolean isValidated;

    public String getName() {
        return this.name;
    }

    public Boolean getIsValidated() {
        return this.isValidated;
    }
}
