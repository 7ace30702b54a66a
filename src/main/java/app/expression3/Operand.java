/*
 * Expression node carrying a value and its VarType; both start null, are set independently, and
 * nothing checks that they agree.
 */
package app.expression3;

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType;

public abstract class Operand extends ExpressionNode {
    private VarType valueType;
    private Object value;

    public Object getValue() {
        return value;
    }

    public VarType getValueType() {
        return valueType;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setValueType(VarType valueType) {
        this.valueType = valueType;
    }
}
