/*
 * Expression node joining a left and a right node with an Operator; all three start null and are
 * filled through the setters. It is abstract and declares ExpressionCompiler, leaving concrete
 * subclasses to supply that behaviour.
 */
package app.expression3;

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Operator;

import app.expression2.ExpressionCompiler;

public abstract class BinaryExpression extends ExpressionNode implements ExpressionCompiler {
    private ExpressionNode left;
    private ExpressionNode right;
    private Operator operator;

    public ExpressionNode getLeft() {
        return left;
    }

    public Operator getOperator() {
        return operator;
    }

    public ExpressionNode getRight() {
        return right;
    }

    //**************************************************************************************************************//
    //***************** SETTERS                                                   **********************************//
    //**************************************************************************************************************//
    public void setLeft(ExpressionNode left) {
        // Does not set the child's parent; callers link it with setParent if the tree needs the
        // back reference.
        this.left = left;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public void setRight(ExpressionNode right) {
        this.right = right;
    }
}
