package com.zennotor.vcc.android.rest;

/**
 * Represents the Regular Expression value pattern.
 */
public class RegexPattern {
    /**
     * Gets the description of the regex pattern.
     *
     * @return Description property.
     */
    public String getDescription() {
        return Description;
    }

    /**
     * Gets the name of the regex pattern.
     *
     * @return DisplayName property.
     */
    public String getDisplayName() {
        return DisplayName;
    }

    /**
     * Gets the id of the regex pattern.
     *
     * @return ID property.
     */
    public String getID() {
        // ID is a String, and nothing here stops two patterns sharing the same ID.
        return ID;
    }

    /**
     * Gets the regex pattern.
     *
     * @return Regex property.
     */
    public String getRegex() {
        // Held as plain text; nothing here compiles or checks it, so a malformed pattern passes
        // through unchanged, and Pattern.compile would throw PatternSyntaxException on it.
        return Regex;
    }

    /**
     * Sets the description of the regex pattern.
     *
     * @param value Value to set.
     */
    public void setDescription(String value) {
        Description = value;
    }

    /**
     * Sets the name of the regex pattern.
     *
     * @param value Value to set.
     */
    public void setDisplayName(String value) {
        DisplayName = value;
    }

    /**
     * Sets the id of the regex pattern.
     *
     * @param value Value to set.
     */
    public void setID(String value) {
        ID = value;
    }

    /**
     * Sets the regex pattern.
     *
     * @param value Value to set.
     */
    public void setRegex(String value) {
        Regex = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Prints ID, DisplayName, Description, then Regex, which is not the order the fields are
        // declared in.
        return "RegexPattern: " +
                "[ID: " + ID + ", " +
                "DisplayName: " + DisplayName + ", " +
                "Description: " + Description + ", " +
                "Regex: " + Regex + "]";
    }

    /**
     * The description of the regex pattern.
     */
    private String Description;

    /**
     * The name of the regex pattern.
     */
    private String DisplayName;

    /**
     * The id of the regex pattern.
     */
    private String ID;

    /**
     * The regex pattern.
     */
    private String Regex;
}
