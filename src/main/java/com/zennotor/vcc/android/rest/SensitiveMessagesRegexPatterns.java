/*
 * Carries two arrays of regex pattern strings, the blocking ones and the warning ones, plus a
 * boxed flag named for canned message validation.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class SensitiveMessagesRegexPatterns {
    private String[] BlockingRegexPatterns;
    private Boolean CannedMessagesValidationDisabled;
    private String[] WarningRegexPatterns;
    /**
     * Returns the stored array itself, not a copy, so a caller editing it changes this object's
     * patterns.
     */
    public String[] getBlockingRegexPatterns() { return BlockingRegexPatterns; }
    /**
     * Boxed Boolean that is null when unset; unboxing it directly throws NullPointerException.
     */
    public Boolean getCannedMessagesValidationDisabled() { return CannedMessagesValidationDisabled; }
    public String[] getWarningRegexPatterns() { return WarningRegexPatterns; }
    public void setBlockingRegexPatterns(String[] value) { this.BlockingRegexPatterns = value; }
    public void setCannedMessagesValidationDisabled(Boolean value) { this.CannedMessagesValidationDisabled = value; }
    public void setWarningRegexPatterns(String[] value) { this.WarningRegexPatterns = value; }
    /**
     * Both arrays print element by element through Arrays.toString, which gives null for an unset
     * array.
     */
    @Override
    public String toString() { return "SensitiveMessagesRegexPatterns: [BlockingRegexPatterns: "+Arrays.toString(this.BlockingRegexPatterns)+", WarningRegexPatterns: "+Arrays.toString(this.WarningRegexPatterns)+", CannedMessagesValidationDisabled: "+this.CannedMessagesValidationDisabled+"]"; }
}
