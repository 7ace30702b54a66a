/*
 * Holds one operation-error row whose only mapped element, C1, carries the error reasons as a
 * single string, null when C1 is absent.
 */
package com.dorrebex.modules.operationerror.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OperationError extends LogicObject {

    @Element(required = false, name = "C1")
    protected String errorReasons;

    public String getErrorReasons() {
        return errorReasons;
    }

}
