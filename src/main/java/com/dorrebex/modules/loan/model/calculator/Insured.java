/*
 * Insurance flag. The XML text must equal a constant name, and a missing element gives null rather
 * than UNDEFINED.
 */
package com.dorrebex.modules.loan.model.calculator;

public enum Insured {
    UNDEFINED,
    NOT_INSURED,
    INSURED
}
