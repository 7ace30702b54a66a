/*
 * Maps the open and close sides of parentheses, curly braces and square brackets to their
 * characters.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

public enum Bracket {
    LEFT('('), RIGHT(')'), LEFT_CURLY('{'), RIGHT_CURLY('}'), LEFT_SQUARE('['), RIGHT_SQUARE(']');
    private char value;

    Bracket(char _value) {
        this.value = _value;
    }

    public char getValue() {
        return value;
    }

    /**
     * Gives the opening partner of a closing bracket and null for any opening bracket, so callers
     * must check for null.
     */
    public Bracket matchingOpen() {
        switch (this) {
            case RIGHT:
                return Bracket.LEFT;

            case RIGHT_CURLY:
                return Bracket.LEFT_CURLY;
            case RIGHT_SQUARE:
                return Bracket.LEFT_SQUARE;
            default:
                return null;
        }
    }

}
