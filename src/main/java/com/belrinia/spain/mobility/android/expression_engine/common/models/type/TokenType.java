/*
 * Token kinds: four bracket sides, comma, variable, constant and operator.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

public enum TokenType {
    PARENTHESISLEFT, PARENTHESISRIGHT, SQUAREBRACKETLEFT, SQUAREBRACKETRIGHT, COMMA, VARIABLE, CONSTANT,OPER
}
