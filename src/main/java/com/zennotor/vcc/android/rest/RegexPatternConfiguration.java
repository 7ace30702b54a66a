package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Represents the regex patterns configuration.
 */
public class RegexPatternConfiguration {
    /**
     * Gets the collection of patterns.
     *
     * @return RegexPatterns property.
     */
    public RegexPattern[] getRegexPatterns() {
        // Returns the stored array itself, which may be null or empty; Arrays.toString prints
        // these as "null" and "[]".
        return RegexPatterns;
    }

    /**
     * Sets the collection of patterns.
     *
     * @param value Value to set.
     */
    public void setRegexPatterns(RegexPattern[] value) {
        RegexPatterns = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        return "RegexPatternConfiguration: " +
                "[RegexPatterns: " + Arrays.toString(RegexPatterns) + "]";
    }

    /**
     * The collection of patterns.
     */
    private RegexPattern[] RegexPatterns;
}
