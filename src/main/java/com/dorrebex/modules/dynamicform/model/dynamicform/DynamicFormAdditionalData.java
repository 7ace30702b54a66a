/*
 * Holds two optional DecimalValue fields read from XML, one named certificate and one named public
 * key, and returns them unchanged through their getters.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

@Root(strict = false)
public class DynamicFormAdditionalData extends LogicObject {

    /**
     * Either field stays null when its element is missing.
     */
    @Element(name = "C0", required = false)
    protected DecimalValue certificate;

    @Element(name = "C1", required = false)
    protected DecimalValue publicKey;

    public DecimalValue getCertificate() {
        return this.certificate;
    }

    public DecimalValue getPublicKey() {
        return this.publicKey;
    }
}
