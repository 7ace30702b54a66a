package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Represents the regex patterns out band configuration.
 */
public class RegexPatternOutbandConfiguration {
    /**
     * Gets a value indicating whether the interaction goes through WhatsApp.
     *
     * @return IsWhatsapp property.
     */
    public Boolean getIsWhatsapp() {
        // Boxed and null until set, so a missing flag is neither true nor false.
        return IsWhatsapp;
    }

    /**
     * Gets the collection of patterns.
     *
     * @return RegexPatterns property.
     */
    public SensitiveMessagesRegexPatterns[] getRegexPatterns() {
        // The element type is SensitiveMessagesRegexPatterns, not RegexPattern as in
        // RegexPatternConfiguration, so the two configurations' arrays cannot be swapped.
        return RegexPatterns;
    }

    /**
     * Sets a value indicating whether the interaction goes through WhatsApp.
     *
     * @param value Value to set.
     */
    public void setIsWhatsapp(Boolean value) {
        IsWhatsapp = value;
    }

    /**
     * Sets the collection of patterns.
     *
     * @param value Value to set.
     */
    public void setRegexPatterns(SensitiveMessagesRegexPatterns[] value) {
        RegexPatterns = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Prints the patterns, then the flag; a null array shows as "null".
        return "RegexPatternOutbandConfiguration: " +
                "[RegexPatterns: " + Arrays.toString(RegexPatterns) + ", " +
                "IsWhatsapp: " + IsWhatsapp + "]";
    }

    /**
     * The collection of patterns.
     */
    private SensitiveMessagesRegexPatterns[] RegexPatterns;

    /**
     * Value indicating whether the interaction goes through WhatsApp.
     */
    private Boolean IsWhatsapp;
}
