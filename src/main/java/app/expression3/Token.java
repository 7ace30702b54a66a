/*
 * Lexical token of the expression language: a TokenType plus its text. toOperator maps operator
 * tokens to the Operator enum by comparing the text with each operator's value, ignoring case. The
 * text can be replaced after construction, which changes what toOperator returns, while the type
 * stays fixed.
 */
package app.expression3;

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Operator;
import com.belrinia.spain.mobility.android.expression_engine.common.models.type.TokenType;

public class Token {
    //**************************************************************************************************************//
    //***************** Attributes                                                **********************************//
    //**************************************************************************************************************//
    private String text;
    /**
     * Fixed at construction; only OPER tokens map to an Operator.
     */
    private TokenType type;

    public Token(TokenType type, String text) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    /**
     * Tries the operators in a fixed order and returns the first whose value equals the text
     * ignoring case; for example, an OPER token whose text is EQUAL's value in upper case yields
     * EQUAL.
     */
    public Operator toOperator() {
        // Called on the constant so a null type yields null instead of throwing.
        if (TokenType.OPER.equals(type)) {
            if (Operator.EQUAL.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.EQUAL;
            } else if (Operator.NOT_EQUAL.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.NOT_EQUAL;
            } else if (Operator.AND.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.AND;
            } else if (Operator.OR.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.OR;
            } else if (Operator.GREATER_THAN.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.GREATER_THAN;
            } else if (Operator.GREATER_OR_EQUAL_THAN.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.GREATER_OR_EQUAL_THAN;
            } else if (Operator.LESS_THAN.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.LESS_THAN;
            } else if (Operator.LESS_OR_EQUAL_THAN.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.LESS_OR_EQUAL_THAN;
            } else if (Operator.PLUS.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.PLUS;
            } else if (Operator.MINUS.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.MINUS;
            } else if (Operator.MULTIPLY.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.MULTIPLY;
            } else if (Operator.DIVIDE.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.DIVIDE;
            } else if (Operator.CONTAINS.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.CONTAINS;
            } else if (Operator.NO_CONTAINS.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.NO_CONTAINS;
            } else if (Operator.LENGTH.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.LENGTH;
            } else if (Operator.INDEX_OF.getValue()
                    .equalsIgnoreCase(text)) {
                return Operator.INDEX_OF;
            }
        }
        // Reached for non-operator tokens and for operator text that matches no Operator value, so
        // callers must handle null.
        return null;
    }

    public TokenType getType() {
        return type;
    }

    /**
     * Only the text changes; a token created as OPER keeps that type.
     */
    public void setText(String text) {
        this.text = text;
    }
}
