/*
 * Base node of an expression tree, holding an optional source text and a link to its parent node.
 * By default a node has no children: getChildren returns a new empty list on each call and
 * getFirstChild returns null.
 */
package app.expression3;

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Bracket;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpressionNode {
    private ExpressionNode parent;
    private String text;

    public ExpressionNode() {
    }

    public ExpressionNode(String text) {
        this.text = text;
    }

    /**
     * Searches for an opening or closing bracket
     */
    public Bracket findBracket(char symbol) {
        if (Bracket.LEFT.getValue() == symbol) {
            return Bracket.LEFT;
        }
        if (Bracket.LEFT_CURLY.getValue() == symbol) {
            return Bracket.LEFT_CURLY;
        }
        if (Bracket.LEFT_SQUARE.getValue() == symbol) {
            return Bracket.LEFT_SQUARE;
        }
        if (Bracket.RIGHT.getValue() == symbol) {
            return Bracket.RIGHT;
        }
        if (Bracket.RIGHT_CURLY.getValue() == symbol) {
            return Bracket.RIGHT_CURLY;
        }
        if (Bracket.RIGHT_SQUARE.getValue() == symbol) {
            return Bracket.RIGHT_SQUARE;
        }
        return null;
    }

    public List<Operand> getChildren() {
        return new ArrayList<>();
    }

    public ExpressionNode getParent() {
        return parent;
    }

    public String getText() {
        return text;
    }

    public ExpressionNode getFirstChild() {
        return null;
    }

    /**
     * Only this node's side is set; no child list is updated.
     */
    public void setParent(ExpressionNode parent) {
        this.parent = parent;
    }
}
