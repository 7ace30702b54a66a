/*
 * Maps one TCF row of TransactionConfirmationPackage. C0 is read into a DecimalValue held as
 * rawData and C1 into fileName, both null when absent, and unknown elements are skipped.
 */
package com.dorrebex.modules.common.model.confirmation;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

@Root(strict = false)
public class TransactionConfirmation extends LogicObject {

    @Element(name = "C0", required = false)
    protected DecimalValue rawData;

    @Element(name = "C1", required = false)
    protected String fileName;

    public DecimalValue getRawData() {
        return rawData;
    }

    public String getFileName() {
        return fileName;
    }

}
