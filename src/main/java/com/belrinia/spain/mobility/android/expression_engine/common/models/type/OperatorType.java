/*
 * Operator categories with int codes; Operator.less ranks every logical operator below every
 * arithmetical one.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

public enum OperatorType {

    LOGICAL(0), ARITHMETICAL(1);

    private int varType;

    OperatorType(int _varType) {
        this.varType = _varType;
    }

    public int getVarType() {
        return varType;
    }
}
