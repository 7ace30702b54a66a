/*
 * Holds one authorization row that the Simple framework reads from XML, mapping the coded child
 * elements C1 to C14 onto typed fields and exposing each through a getter. Every element is
 * optional, so any field may be null after reading, including the Boolean flags and the Integer
 * lengths, and callers must check before unboxing. AuthorizationDataSet stores instances as rows
 * of its authorization table.
 */
package com.dorrebex.modules.authentication.model.authorization;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

/**
 * Non-strict reading lets the input carry elements this class does not map; those are skipped
 * instead of failing the read.
 */
@Root(strict = false)
public class Authorization extends LogicObject {
    /**
     * The element text is read as an AuthorizationMode constant, so it must match one of the enum
     * names exactly.
     */
    @Element(name = "C1", required = false)
    public AuthorizationMode authorizationType;

    @Element(name = "C6", required = false)
    public Boolean isAlphanumeric;

    @Element(name = "C7", required = false)
    public Boolean isMaskedPassword;

    @Element(name = "C11", required = false)
    public Boolean cancelAuth;

    @Element(name = "C2", required = false)
    protected String message;

    @Element(name = "C3", required = false)
    protected String title;

    /**
     * The two length bounds are read independently, so either one may be null while the other is
     * set.
     */
    @Element(name = "C4", required = false)
    protected Integer minLength;

    @Element(name = "C5", required = false)
    protected Integer maxLength;

    @Element(name = "C8", required = false)
    protected String checkBoxText;

    @Element(name = "C9", required = false)
    protected String textBoxValidationMessage;

    @Element(name = "C10", required = false)
    protected DecimalValue dataDigest;

    @Element(name = "C12", required = false)
    protected String helpWindowID;

    @Element(name = "C13", required = false)
    protected String hint;

    @Element(name = "C14", required = false)
    protected Dictionary additionalParameters;


    /**
     * Each getter returns its field as stored, and null means the element was absent from the
     * input.
     */
    public AuthorizationMode getAuthorizationType() {
        return authorizationType;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public Boolean getIsAlphanumeric() {
        return isAlphanumeric;
    }

    public Boolean getIsMaskedPassword() {
        return isMaskedPassword;
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public String getTextBoxValidationMessage() {
        return textBoxValidationMessage;
    }

    public DecimalValue getDataDigest() {
        return dataDigest;
    }

    public Boolean getCancelAuth() {
        return cancelAuth;
    }

    public String getHelpWindowID() {
        return helpWindowID;
    }

    public String getHint() {
        return hint;
    }

    public Dictionary getAdditionalParameters() {
        return additionalParameters;
    }
}
