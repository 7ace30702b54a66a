/*
 * Holds co-browsing settings for JSON transfer: text entries keyed by string, a session period in
 * seconds, two boolean switches, a script list kept as one string, and a mouse-move limit. Every
 * field is boxed or a reference, so a missing JSON value stays null.
 */
package com.zennotor.vcc.android.rest;

public class CobrowsingVariablesDTO {

    /**
     * The getter returns this same map, and the setter stores the caller's map as given. Changes
     * made through either reference are therefore seen through the other.
     */
    private java.util.HashMap<java.lang.String,java.lang.String> ClientTexts;
    /**
     * The period is in seconds, as the name states, and is null when absent rather than 0.
     */
    private java.lang.Integer AbandonedSessionPeriodSeconds;
    private java.lang.Boolean DisableWindowOnBlur;
    private java.lang.Boolean InlineScriptDisabled;
    /**
     * This is one String, not an array. Any splitting into separate files has to happen in the
     * code that reads it.
     */
    private java.lang.String WhiteListJsFiles;
    /**
     * The field name forms the JSON key under Gson's default naming, so renaming the field would
     * change the key it reads and writes.
     */
    private java.lang.Integer MouseMoveThrotllingLimit;

    public java.lang.Integer getAbandonedSessionPeriodSeconds() {
        return AbandonedSessionPeriodSeconds;
    }

    public java.util.HashMap<java.lang.String, java.lang.String> getClientTexts() {
        return ClientTexts;
    }

    public java.lang.Boolean getDisableWindowOnBlur() {
        return DisableWindowOnBlur;
    }

    public java.lang.Boolean getInlineScriptDisabled() {
        return InlineScriptDisabled;
    }

    public java.lang.Integer getMouseMoveThrotllingLimit() {
        return MouseMoveThrotllingLimit;
    }

    public java.lang.String getWhiteListJsFiles() {
        return WhiteListJsFiles;
    }

    public void setAbandonedSessionPeriodSeconds(java.lang.Integer AbandonedSessionPeriodSeconds) {
        this.AbandonedSessionPeriodSeconds = AbandonedSessionPeriodSeconds;
    }

    public void setClientTexts(java.util.HashMap<java.lang.String, java.lang.String> ClientTexts) {
        this.ClientTexts = ClientTexts;
    }

    public void setDisableWindowOnBlur(java.lang.Boolean DisableWindowOnBlur) {
        this.DisableWindowOnBlur = DisableWindowOnBlur;
    }

    public void setInlineScriptDisabled(java.lang.Boolean InlineScriptDisabled) {
        this.InlineScriptDisabled = InlineScriptDisabled;
    }

    public void setMouseMoveThrotllingLimit(java.lang.Integer MouseMoveThrotllingLimit) {
        this.MouseMoveThrotllingLimit = MouseMoveThrotllingLimit;
    }

    public void setWhiteListJsFiles(java.lang.String WhiteListJsFiles) {
        this.WhiteListJsFiles = WhiteListJsFiles;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CobrowsingVariablesDTO: [");
        // HashMap's own toString prints the entries, for example "{title=Hi}", in hash order, not
        // insertion order.
        sb.append("ClientTexts: ").append(this.ClientTexts);
        sb.append(", ");
        sb.append("AbandonedSessionPeriodSeconds: ").append(this.AbandonedSessionPeriodSeconds);
        sb.append(", ");
        sb.append("DisableWindowOnBlur: ").append(this.DisableWindowOnBlur);
        sb.append(", ");
        sb.append("InlineScriptDisabled: ").append(this.InlineScriptDisabled);
        sb.append(", ");
        sb.append("WhiteListJsFiles: ").append(this.WhiteListJsFiles);
        sb.append(", ");
        sb.append("MouseMoveThrotllingLimit: ").append(this.MouseMoveThrotllingLimit);
        sb.append("]");
        return sb.toString();
    }
}
