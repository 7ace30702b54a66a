/*
 * Single-character delimiters found in expression text. parse looks up the constant for a char,
 * and getTokenType maps the structural delimiters to token kinds.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

public enum SpecialChars {
    PARENTHESIS_LEFT("("), PARENTHESIS_RIGHT(")"), SQUAREBRACKET_LEFT("["), SQUAREBRACKET_RIGHT("]"), COMMA(","), SINGLE_QUOTE("'"), ESCAPE_QUOTE("\""), SPACE(" ");

    private String value;

    SpecialChars(String _value) {
        this.value = _value;
    }

    /**
     * Checks the constants one by one and returns null for any other char. Curly braces have no
     * constant here, so parse('{') returns null even though Bracket lists them.
     */
    public static SpecialChars parse(char c) {
        if (c == PARENTHESIS_LEFT.getChar()) {
            return PARENTHESIS_LEFT;
        }
        if (c == PARENTHESIS_RIGHT.getChar()) {
            return PARENTHESIS_RIGHT;
        }
        if (c == SQUAREBRACKET_LEFT.getChar()) {
            return SQUAREBRACKET_LEFT;
        }
        if (c == SQUAREBRACKET_RIGHT.getChar()) {
            return SQUAREBRACKET_RIGHT;
        }
        if (c == COMMA.getChar()) {
            return COMMA;
        }
        if (c == SINGLE_QUOTE.getChar()) {
            return SINGLE_QUOTE;
        }
        if (c == ESCAPE_QUOTE.getChar()) {
            return ESCAPE_QUOTE;
        }
        if (c == SPACE.getChar()) {
            return SPACE;
        }
        return null;
    }

    /**
     * Each value is exactly one character long, so the first char is the whole value.
     */
    public char getChar() {
        return value.charAt(0);
    }

    public String getValue() {
        return value;
    }

    /**
     * Only parentheses, square brackets and comma have token types; SINGLE_QUOTE, ESCAPE_QUOTE and
     * SPACE return null.
     */
    public TokenType getTokenType() {
        switch (this) {
            case PARENTHESIS_LEFT:
                return TokenType.PARENTHESISLEFT;

            case PARENTHESIS_RIGHT:
                return TokenType.PARENTHESISRIGHT;
            case SQUAREBRACKET_LEFT:
                return TokenType.SQUAREBRACKETLEFT;
            case SQUAREBRACKET_RIGHT:
                return TokenType.SQUAREBRACKETRIGHT;
            case COMMA:
                return TokenType.COMMA;
            default:
                return null;
        }
    }
}
