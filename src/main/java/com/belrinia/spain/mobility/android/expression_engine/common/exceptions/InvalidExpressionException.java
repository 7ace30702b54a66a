/*
 * Checked exception for rejected expressions, whose message is either free text or filled in from
 * one of the InvalidExpressions templates. Each constructor that takes template values passes them
 * to the getMessage overload with the same count, and that overload fills the template's %s slots
 * through String.format.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.exceptions;

public class InvalidExpressionException  extends Exception {
    private final String errorFormatter = "NOT_ALLOWED_CHAR_IN_EXPRESSION: %s at char: %s";

    public InvalidExpressionException(String message) {
        super(message);
    }

    /**
     * The message is the raw template text with no placeholders filled, which reads cleanly only
     * for OPERATOR_NOT_FOUND, the one template without %s.
     */
    public InvalidExpressionException(InvalidExpressionException.InvalidExpressions _invalidExpressions) {
        super(_invalidExpressions.getValue());
    }

    public InvalidExpressionException(InvalidExpressionException.InvalidExpressions _invalidExpressions, String _value) {
        super(_invalidExpressions.getMessage(_value));
    }

    public InvalidExpressionException(InvalidExpressionException.InvalidExpressions _invalidExpressions, String _value1, String _value2) {
        super(_invalidExpressions.getMessage(_value1, _value2));
    }

    public InvalidExpressionException(InvalidExpressionException.InvalidExpressions _invalidExpressions, String _value1, String _value2, String _value3) {
        super(_invalidExpressions.getMessage(_value1, _value2, _value3));
    }

    /**
     * Message templates keyed by failure kind; for example, ALLOWED_CHAR.getMessage("#", "3")
     * yields "NOT_ALLOWED_CHAR_IN_EXPRESSION: # at char: 3".
     */
    public static enum InvalidExpressions {
        ALLOWED_CHAR("NOT_ALLOWED_CHAR_IN_EXPRESSION: %s at char: %s"),
        BALANCED("NOT_BALANCED_EXPRESSION: %s"),
        VALID_OPERATOR("NOT_VALID_OPERATOR_FOUND: %s"),
        VALID_EXPRESSION("NOT_VALID_EXPRESSION: %s"),
        VALID_OPERATION("NOT_AN_OPERATION: %s"),
        AVAILABLE_VARIABLES("NOT_AVAILABLE VARIABLES: \nFOUND: %s \nKNOWN VARIABLES: %s"),
        VARIABLE_NOT_FOUND("VARIABLES NOT FOUND: \nLEFT: %s \nRIGHT: %s"),
        OPERATOR_NOT_FOUND("OPERATOR NOT FOUND"),
        VARIABLE_NOT_MATCHING("VARIABLES NOT MACHING: \nOPER: %s \nLEFT: %s \nRIGHT: %s");

        private String value;

        /**
         * Callers must supply at least as many values as the template has %s slots: fewer makes
         * String.format throw MissingFormatArgumentException, extra values are ignored, and null
         * prints as "null".
         */
        public String getMessage(String _value) {
            return String.format(this.value, _value);
        }

        public String getMessage(String _value1, String _value2) {
            return String.format(this.value, _value1, _value2);
        }

        public String getMessage(String _value1, String _value2, String _value3) {
            return String.format(this.value, _value1, _value2, _value3);
        }

        InvalidExpressions(String _value) {
            this.value = _value;
        }

        public String getValue() {
            return value;
        }
    }
}
