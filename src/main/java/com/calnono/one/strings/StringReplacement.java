package com.calnono.one.strings;

/**
 * A class that represents a string replacement operation.
 * It can be used to replace placeholders in a string with actual values.
 * The class provides static methods for creating StringReplacement objects
 * for various types of placeholders.
 */
public class StringReplacement {


    /**
     * An enum that represents all the possible placeholders that can be used in a string.
     */
    public enum Placeholder {
        /**
         * Each constant holds the literal token searched for in the text. TELEPHONE uses the token
         * {{TELF}}, not its constant name. Changing a token breaks every string that still
         * contains the old one.
         */
        NUMBER("{{NUMBER}}"),
        /**
         * MONTH has no shortcut factory, so use of(Placeholder.MONTH).
         */
        MONTH("{{MONTH}}"),
        NAME("{{NAME}}"),
        VALUE("{{VALUE}}"),
        DATE("{{DATE}}"),
        TELEPHONE("{{TELF}}");

        private String placeholder;

        Placeholder(final String placeholder) {
            this.placeholder = placeholder;
        }

        /**
         * Returns the placeholder text associated with the enumerated value.
         *
         * @return The placeholder text.
         */
        public String getPlaceholder() {
            return placeholder;
        }
    }

    private Placeholder placeholder;
    /**
     * Stays null until withNumber or withText is called, so getText can return null.
     */
    private CharSequence text;

    private StringReplacement(final Placeholder placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Creates a new StringReplacement object with the given placeholder.
     * @param placeholder The placeholder to be replaced.
     * @return The newly created StringReplacement object.
     */
    public static StringReplacement of(final Placeholder placeholder) {
        // The placeholder is not checked: of(null) succeeds, and getPlaceholderText then throws
        // NullPointerException.
        return new StringReplacement(placeholder);
    }

    /**
     * Creates a new StringReplacement object for replacing the DATE placeholder.
     * @return The newly created StringReplacement object.
     */
    public static StringReplacement forDate() {
        return new StringReplacement(Placeholder.DATE);
    }

    /**
     * Creates a new StringReplacement object for replacing the NAME placeholder.
     * @return The newly created StringReplacement object.
     */
    public static StringReplacement forName() {
        return new StringReplacement(Placeholder.NAME);
    }

    /**
     * Creates a new StringReplacement object for replacing the NUMBER placeholder.
     * @return The newly created StringReplacement object.
     */
    public static StringReplacement forNumber() {
        return new StringReplacement(Placeholder.NUMBER);
    }

    /**
     * Creates a new StringReplacement object for replacing the TELEPHONE placeholder.
     * @return The newly created StringReplacement object.
     */
    public static StringReplacement forTelephone() {
        return new StringReplacement(Placeholder.TELEPHONE);
    }

    /**
     * Creates a new StringReplacement object for replacing the VALUE placeholder.
     * @return The newly created StringReplacement object.
     */
    public static StringReplacement forValue() {
        return new StringReplacement(Placeholder.VALUE);
    }

    /**
     * Gets the placeholder text associated with the given placeholder.
     * @return The placeholder text.
     */
    public String getPlaceholderText() {
        return placeholder.getPlaceholder();
    }

    /**
     * Gets the replacement text for the placeholder.
     * @return The replacement text.
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * Sets the replacement text to the given number.
     * @param number The number to set. 
     */
    public StringReplacement withNumber(final int number) {
        // String.valueOf gives plain decimal digits with no grouping, e.g. 1234 becomes "1234" and
        // -5 becomes "-5".
        text = String.valueOf(number);
        return this;
    }

    /**
     * Sets the replacement text.
     * @param text The text to set.
     */
    public StringReplacement withText(final CharSequence text) {
        // Each with-call mutates this instance and returns it. The last call wins, and a shared
        // instance changes for every holder.
        this.text = text;
        return this;
    }
}
