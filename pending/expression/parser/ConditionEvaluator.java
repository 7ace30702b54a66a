/*
 * Evaluates a parsed condition tree against named variable values. The constructor stores names
 * and values as parallel lists that are paired by index. evaluate unwraps a root that has only one
 * child, checks the tree against the names through hasAllVariables, wraps names and values as
 * operands, and passes them to evaluateTree. evaluateTree binds each variable operand to its value
 * through bindVariables and findMatchingValue, then lets the tree compute a DecisionRule, which
 * test turns into a boolean. Binding replaces nodes inside the tree it is given, so the tree
 * passed to evaluate is changed in place.
 */
package expression.parser;

import com.belrinia.spain.mobility.android.expression_engine.common.Utils;
import com.belrinia.spain.mobility.android.expression_engine.common.exceptions.InvalidExpressionException;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Decission;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.VarType;

import java.util.ArrayList;
import java.util.List;

import app.expression3.BinaryExpression;
import app.expression3.DecisionRule;
import app.expression3.ExpressionNode;
import app.expression3.Operand;
import app.expression3.Predicate;
import nodes.OperandNode;

public class ConditionEvaluator implements Predicate {
    private final String tag = this.getClass().getSimpleName();
    private List<String> variableNames;
    private List<Object> variableValues;

    /**
     * Follows nested operands: while an operand's value is itself an OperandNode it recurses into
     * it, so an operand wrapping an OperandNode that wraps 5 yields 5. A null operand gives null.
     */
    private Object unwrapValue(Operand operand) {
        if (operand != null && operand.getValue() != null && operand.getValue() instanceof OperandNode) {
            return this.unwrapValue((Operand) operand.getValue());
        } else {
            return operand != null ? operand.getValue() : null;
        }
    }

    /**
     * Matches by position: the first name whose text equals varName's text ignoring case, for
     * example "Age" against "age", returns the value at the same index in bindValues. Non-string
     * names, a non-string varName or no match give null, so bindValues must reach at least as far
     * as the matching index.
     */
    private Operand findMatchingValue(Operand varName, List<Operand> bindNames, List<Operand> bindValues) {
        for (int a = 0; a < bindNames.size(); ++a) {
            if (bindNames.get(a).getValue() instanceof String && varName.getValue() instanceof String && ((String) bindNames.get(a).getValue()).equalsIgnoreCase((String) varName.getValue())) {
                return bindValues.get(a);
            }
        }

        return null;
    }

    /**
     * Wraps each name as an OperandNode flagged true, keeping list order so that name i still
     * lines up with value i.
     */
    private List<Operand> toOperands(List<String> list, boolean forVarName) {
        List<Operand> mappedList = new ArrayList();

        for (String item : list) {
            mappedList.add(new OperandNode(item, Boolean.valueOf(forVarName)));
        }

        return mappedList;
    }

    /**
     * Wraps each value with the flag false, in the same order as the names it is paired with.
     */
    private List<Operand> toOperandValues(List<Object> list, boolean forVarName) {
        List<Operand> mappedList = new ArrayList();

        for (Object item : list) {
            mappedList.add(new OperandNode(item, Boolean.valueOf(forVarName)));
        }

        return mappedList;
    }

    /**
     * Visits the left side, then the right. A VARIABLE operand is replaced by its bound value
     * operand, or by null when no name matches. For an ARRAY operand whose list starts with an
     * Operand, each matched element is swapped at its own index, so remove followed by add keeps
     * the positions, and unmatched elements stay. Nested BinaryExpressions are bound recursively
     * and set back in place; other children are left alone, and the same instance is returned.
     */
    private BinaryExpression bindVariables(BinaryExpression binaryExpression, List<Operand> variables, List<Operand> variableValues) {
        for (Utils.Side side : Utils.Side.values()) {
            ExpressionNode childToEvaluate = side == Utils.Side.LEFT ? binaryExpression.getLeft() : binaryExpression.getRight();
            if (childToEvaluate instanceof Operand && (((Operand) childToEvaluate).getValueType() == VarType.VARIABLE || ((Operand) childToEvaluate).getValueType() == VarType.ARRAY)) {
                if (((Operand) childToEvaluate).getValueType() == VarType.VARIABLE) {
                    Operand newOperandValue = this.findMatchingValue((Operand) childToEvaluate, variables, variableValues);
                    if (side == Utils.Side.LEFT) {
                        binaryExpression.setLeft(newOperandValue);
                    } else {
                        binaryExpression.setRight(newOperandValue);
                    }
                } else if (((Operand) childToEvaluate).getValueType() == VarType.ARRAY && ((Operand) childToEvaluate).getValue() instanceof List && ((List) ((Operand) childToEvaluate).getValue()).size() > 0 && ((List) ((Operand) childToEvaluate).getValue()).get(0) instanceof Operand) {
                    List<Object> bindedValues = (List) ((Operand) childToEvaluate).getValue();

                    for (int a = 0; a < bindedValues.size(); ++a) {
                        Operand newOperandValue = this.findMatchingValue((Operand) bindedValues.get(a), variables, variableValues);
                        if (newOperandValue != null) {
                            bindedValues.remove(a);
                            bindedValues.add(a, newOperandValue);
                        }
                    }

                    ((Operand) childToEvaluate).setValue(bindedValues);
                }
            } else if (childToEvaluate instanceof BinaryExpression) {
                BinaryExpression childBinary = this.bindVariables((BinaryExpression) childToEvaluate, variables, variableValues);
                if (side == Utils.Side.LEFT) {
                    binaryExpression.setLeft(childBinary);
                } else {
                    binaryExpression.setRight(childBinary);
                }
            }
        }

        return binaryExpression;
    }

    /**
     * The lists are kept as given and read again on each evaluate call; value i belongs to name i.
     */
    public ConditionEvaluator(List<String> variables, List<Object> variableValues) {
        this.variableNames = variables;
        this.variableValues = variableValues;
    }

    /**
     * True only when the rule is VALID, its target is LOGICAL and the target value is true. Any
     * other argument type gives false, and so does an InvalidExpressionException, after its stack
     * trace is printed.
     */
    @Override
    public boolean test(Object condition) {
        try {
            if (condition instanceof ExpressionNode) {
                DecisionRule result = this.evaluate((ExpressionNode) condition);
                return Decission.VALID.equals(result.getOutcome()) && VarType.LOGICAL.equals(result.getTarget().getValueType()) && (Boolean) result.getTarget().getValue();
            }
        } catch (InvalidExpressionException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Accepts only a BinaryExpression root. After binding, computeResult receives the name
     * operands, not the values.
     */
    public DecisionRule evaluateTree(ExpressionNode expressionTree, List<Operand> variables, List<Operand> valueVariables) throws InvalidExpressionException {
        if (expressionTree == null || !(expressionTree instanceof BinaryExpression)) {
            throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.VALID_OPERATION, expressionTree.getText());
        } else {
            BinaryExpression binaryExpressionTree = (BinaryExpression) expressionTree;
            binaryExpressionTree = this.bindVariables(binaryExpressionTree, variables, valueVariables);
            return binaryExpressionTree.computeResult(variables);
        }
    }

    /**
     * A root BinaryExpression missing one child is replaced by the child it has; for example, a
     * node with only a left subtree is evaluated as that subtree. What remains must itself be a
     * BinaryExpression, otherwise VALID_OPERATION is thrown.
     */
    public DecisionRule evaluate(ExpressionNode expressionTree) throws InvalidExpressionException {
        ExpressionNode temporalExpressionTree = expressionTree;
        if (expressionTree != null && expressionTree instanceof BinaryExpression) {
            BinaryExpression temB = (BinaryExpression) expressionTree;
            if (temB.getLeft() == null || temB.getRight() == null) {
                temporalExpressionTree = temB.getLeft() == null ? temB.getRight() : temB.getLeft();
            }
        }

        ExpressionNode rawExpressionTree = temporalExpressionTree;
        if (temporalExpressionTree != null && temporalExpressionTree instanceof BinaryExpression) {
            BinaryExpression tempTree = (BinaryExpression) rawExpressionTree;
            // Fails with AVAILABLE_VARIABLES, listing the root's children and the known names,
            // whenever hasAllVariables rejects the tree for the current names.
            if (!((BinaryExpression) rawExpressionTree).hasAllVariables(this.toOperands(this.variableNames, true))) {
                throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.AVAILABLE_VARIABLES, expressionTree.getChildren().toString(), this.variableNames.toString());
            } else {
                // Fresh operand lists are built on every call, so names and values are paired
                // again by index each time.
                DecisionRule result = this.evaluateTree(tempTree, this.toOperands(this.variableNames, true), this.toOperandValues(this.variableValues, false));
                System.out.println("RESULT: " + this.unwrapValue(result.getTarget()));
                return result;
            }
        } else {
            throw new InvalidExpressionException(InvalidExpressionException.InvalidExpressions.VALID_OPERATION, expressionTree.getText());
        }
    }
}
