/*
 * Operand value types with int codes 0 to 5; ARRAY sends Operator matching through element-type
 * checks.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

public enum VarType {
    LOGICAL(0), ARITHMETICAL(1), STRING(2), DATE(3), VARIABLE(4), ARRAY(5);

    private int varType;

    VarType(int _varType) {
        this.varType = _varType;
    }

    public int getVarType() {
        return varType;
    }


}
