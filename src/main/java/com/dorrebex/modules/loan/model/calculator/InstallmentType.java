/*
 * Instalment modes. UNDEFINED is a named constant, while a missing element yields null.
 */
package com.dorrebex.modules.loan.model.calculator;

public enum InstallmentType {
    UNDEFINED,
    STABLE,
    DECREASING
}
