/*
 * One row of a masked-password table, filled by Simple XML from elements C0 to C2 with a minimum
 * and maximum length and an AccountExtras bit mask; every element is optional, so each getter can
 * return null.
 */
package com.dorrebex.modules.authentication.model.maskedpassword;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class MaskedPassword extends LogicObject {

    @Element(name = "C0", required = false)
    protected Integer maxLength;
    @Element(name = "C1", required = false)
    protected AccountExtras bitMask;
    @Element(name = "C2", required = false)
    protected Integer minLength;

    public Integer getMaxLength() {
        return maxLength;
    }

    public AccountExtras getBitMask() {
        return bitMask;
    }

    public Integer getMinLength() {
        return minLength;
    }

}
