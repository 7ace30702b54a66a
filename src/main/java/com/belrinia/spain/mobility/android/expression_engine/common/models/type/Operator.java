/*
 * Defines the expression operators, each a symbol plus a logical or arithmetical category, and the
 * rules built on them. less() ranks two operators for precedence. matchesWithVariables decides
 * from the operands' value types whether an operator accepts them, and hands any pair with an
 * array to matchesArrayVariables, which reduces each array to one element type.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

import java.util.ArrayList;
import java.util.List;

import app.expression3.Operand;

/**
 * LENGTH and INDEX_OF are word operators yet typed ARITHMETICAL, which decides how less() and
 * matchesWithVariables treat them.
 */
public enum Operator {
    EQUAL("==", OperatorType.LOGICAL), NOT_EQUAL("!=", OperatorType.LOGICAL), GREATER_THAN(">", OperatorType.LOGICAL), GREATER_OR_EQUAL_THAN(">=", OperatorType.LOGICAL), LESS_THAN("<", OperatorType.LOGICAL), LESS_OR_EQUAL_THAN("<=", OperatorType.LOGICAL), CONTAINS("contains", OperatorType.LOGICAL), NO_CONTAINS("no_contains", OperatorType.LOGICAL), LENGTH("length", OperatorType.ARITHMETICAL), INDEX_OF("indexOf", OperatorType.ARITHMETICAL), AND("&&", OperatorType.LOGICAL),
    OR("||", OperatorType.LOGICAL),
    MULTIPLY("*", OperatorType.ARITHMETICAL), DIVIDE("/", OperatorType.ARITHMETICAL), PLUS("+", OperatorType.ARITHMETICAL), MINUS("-", OperatorType.ARITHMETICAL);

    private String value;
    private OperatorType operatorType;


    /**
     * Builds a new mutable list of all 16 constants in declaration order on each call.
     */
    public static List<Operator> allOperators() {
        List<Operator> operators = new ArrayList<Operator>();
        operators.add(EQUAL);
        operators.add(NOT_EQUAL);
        operators.add(GREATER_THAN);
        operators.add(GREATER_OR_EQUAL_THAN);
        operators.add(LESS_THAN);
        operators.add(LESS_OR_EQUAL_THAN);
        operators.add(CONTAINS);
        operators.add(NO_CONTAINS);
        operators.add(LENGTH);
        operators.add(INDEX_OF);
        operators.add(AND);
        operators.add(OR);
        operators.add(MULTIPLY);
        operators.add(DIVIDE);
        operators.add(PLUS);
        operators.add(MINUS);
        return operators;
    }

    Operator(String _value, OperatorType _op) {
        this.value = _value;
        this.operatorType = _op;
    }

    /**
     * True when op1 ranks below op2. Among arithmetical operators only PLUS and MINUS rank low, so
     * less(PLUS, MULTIPLY) is true, less(MULTIPLY, PLUS) is false, and less(PLUS, MINUS) and
     * less(MINUS, PLUS) are both true. Among logical operators OR ranks lowest, then AND, so
     * less(AND, EQUAL) is true. No operator is less than itself.
     */
    public static boolean less(Operator op1, Operator op2) {
        if (op1.getOperatorType() == op2.getOperatorType()) {
            if (op1.getOperatorType() == OperatorType.ARITHMETICAL) {
                if (op1 == op2) {
                    return false;
                }
                return op1 == PLUS || op1 == MINUS;
            }
            if (op1 == op2) {
                return false;
            }
            return op1 == OR || op1 == AND && op2 != OR;
        }
        // Across categories, every logical op1 ranks below every arithmetical op2: less(EQUAL,
        // PLUS) is true and less(PLUS, EQUAL) is false.
        return op2.getOperatorType() == OperatorType.ARITHMETICAL ? true : false;
    }

    public boolean isTextualOperator() {
        return this == CONTAINS || this == NO_CONTAINS || this == LENGTH || this == INDEX_OF;
    }

    /**
     * Private and called only from matchesWithVariables, once a side is ARRAY. Each array is
     * reduced to its element type (aux1 on the left, aux2 on the right), and which element type
     * matches which side picks the allowed operators.
     */
    private boolean matchesArrayVariables(Operand _leftOperand, Operand _rightOperand) {


        VarType aux1 = null;
        if (_leftOperand.getValueType() != null && _rightOperand.getValueType() != null) {
            // An array gets an element type only if it is a non-empty List whose first item is an
            // Operand with a type; an empty array leaves aux1 null.
            if (_leftOperand.getValueType() == VarType.ARRAY && _leftOperand.getValue() instanceof List && ((List) _leftOperand.getValue()).size() > 0 && ((List) _leftOperand.getValue()).get(0) != null && ((List) _leftOperand.getValue()).get(0) instanceof Operand && ((Operand) ((List) _leftOperand.getValue()).get(0)).getValueType() != null) {
                List<Operand> data = (List<Operand>) _leftOperand.getValue();
                if (data != null) {
                    for (Operand aux : data) {
                        // Mixed element types, such as one STRING among ARITHMETICAL items, reject
                        // the operator outright.
                        if (aux.getValueType() != data.get(0).getValueType()) {
                            return false;
                        }
                    }
                }

                aux1 = data.get(0).getValueType();
            }
        } else {
            // If either side lacks a value type, the pair is rejected.
            return false;
        }

        VarType aux2 = null;
        if (_rightOperand.getValueType() != null) {
            if (_rightOperand.getValueType() == VarType.ARRAY && _rightOperand.getValue() instanceof List && ((List) _rightOperand.getValue()).size() > 0 && ((List) _rightOperand.getValue()).get(0) != null && ((List) _rightOperand.getValue()).get(0) instanceof Operand && ((Operand) ((List) _rightOperand.getValue()).get(0)).getValueType() != null) {
                List<Operand> data = ((List<Operand>) _rightOperand.getValue());
                if (data != null) {
                    for (Operand aux : data) {
                        if (aux.getValueType() != ((List<Operand>) _rightOperand.getValue()).get(0).getValueType()) {
                            return false;
                        }
                    }
                }

                aux2 = data.get(0).getValueType();
            }
        }

        // Array vs Array
        if (aux1 != null && aux2 != null && aux1 == aux2) {
            // Two arrays with the same element type allow only equality and containment.
            return this == Operator.EQUAL || this == Operator.NOT_EQUAL || this == Operator.CONTAINS || this == Operator.NO_CONTAINS ? true : false;
        }
        // Array Elements vs RightType
        else if (aux1 != null && aux1 == _rightOperand.getValueType()) {
            // An array of numbers against a number also allows the ordering comparisons and
            // INDEX_OF, so [1,2] GREATER_THAN 3 passes.
            if (_rightOperand.getValueType() == VarType.ARITHMETICAL) {
                return this == Operator.CONTAINS || this == Operator.NO_CONTAINS || this == Operator.GREATER_THAN || this == Operator.GREATER_OR_EQUAL_THAN || this == Operator.LESS_THAN || this == Operator.LESS_OR_EQUAL_THAN || this == Operator.INDEX_OF ? true : false;
            }
            return this == Operator.CONTAINS || this == Operator.NO_CONTAINS || this == Operator.INDEX_OF ? true : false;
        }
        // Elements array vs LeftType
        else if (aux2 != null && aux2 == _leftOperand.getValueType()) {
            if (_leftOperand.getValueType() == VarType.ARITHMETICAL) {
                return this == Operator.GREATER_THAN || this == Operator.GREATER_OR_EQUAL_THAN || this == Operator.LESS_THAN || this == Operator.LESS_OR_EQUAL_THAN ? true : false;
            } else if (_leftOperand.getValueType() == VarType.STRING) {
                if (this == Operator.CONTAINS || this == Operator.NO_CONTAINS) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean matchesWithVariables(Operand _leftOperand, Operand _rightOperand) {
        if (_leftOperand.getValueType() != null && _rightOperand.getValueType() != null) {
            // Array on either side
            if (_leftOperand.getValueType() == VarType.ARRAY || _rightOperand.getValueType() == VarType.ARRAY) {
                // An operand whose value is itself an Operand is unwrapped before the array check.
                return matchesArrayVariables((_leftOperand.getValue() instanceof Operand ? (Operand) _leftOperand.getValue() : _leftOperand), _rightOperand.getValue() instanceof Operand ? (Operand) _rightOperand.getValue() : _rightOperand);
            }
            // Arithmetical operators need arithmetical operands
            else if (this.operatorType == OperatorType.ARITHMETICAL) {
                if (_leftOperand.getValueType() == VarType.ARITHMETICAL && _rightOperand.getValueType() == VarType.ARITHMETICAL) {
                    return true;
                }
            }
            // Logical operators need operands of the same type
            else if (this.operatorType == OperatorType.LOGICAL) {
                // With matching types, CONTAINS and NO_CONTAINS pass only for STRING. Every other
                // logical operator passes whenever the types match, for example EQUAL on two DATE
                // operands, and mismatched types fail.
                if (_leftOperand.getValueType() == _rightOperand.getValueType() && (this == CONTAINS || this == NO_CONTAINS)) {
                    if (_leftOperand.getValueType() == VarType.STRING) {
                        return true;
                    }
                } else if (_leftOperand.getValueType() == _rightOperand.getValueType()) {
                    return true;
                }
            }
        }

        return false;
    }

    public OperatorType getOperatorType() {
        return operatorType;
    }

    public String getValue() {
        return value;
    }
}
