/*
 * Holds one field's display and input rules as a mutable bean: a label, several flags, a length,
 * bounds, a pattern and a type. Each is read and written through a matching getter and setter with
 * no checks or conversion. All members are boxed types, so any of them can be null, and callers
 * must treat null as unset rather than as false or zero.
 */
package com.zennotor.vcc.android.rest;

public class FieldInfo {

    private Boolean IsCapitalLetters;

    private Boolean IsLettersOnly;

    private Boolean IsRequired;

    private String Label;

    private Integer Length;

    /**
     * The bounds are kept as strings, not numbers, so nothing here checks that MinValue is below
     * MaxValue or that either one parses.
     */
    private String MaxValue;

    private String MinValue;

    private Boolean ReadOnly;

    /**
     * Stored as plain text; no pattern is compiled or tested here.
     */
    private String RegEx;

    private AdditionalFieldType Type;

    public Boolean getIsCapitalLetters() {
        return IsCapitalLetters;
    }

    public Boolean getIsLettersOnly() {
        return IsLettersOnly;
    }

    public Boolean getIsRequired() {
        return IsRequired;
    }

    public String getLabel() {
        return Label;
    }

    public Integer getLength() {
        return Length;
    }

    public String getMaxValue() {
        return MaxValue;
    }

    public String getMinValue() {
        return MinValue;
    }

    public Boolean getReadOnly() {
        return ReadOnly;
    }

    public String getRegEx() {
        return RegEx;
    }

    public AdditionalFieldType getType() {
        return Type;
    }

    public void setIsCapitalLetters(Boolean isCapitalLetters) {
        this.IsCapitalLetters = isCapitalLetters;
    }

    public void setIsLettersOnly(Boolean isLettersOnly) {
        this.IsLettersOnly = isLettersOnly;
    }

    public void setIsRequired(Boolean isRequired) {
        this.IsRequired = isRequired;
    }

    public void setLabel(String label) {
        this.Label = label;
    }

    public void setLength(Integer length) {
        this.Length = length;
    }

    public void setMaxValue(String maxValue) {
        this.MaxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.MinValue = minValue;
    }

    public void setReadOnly(Boolean isReadOnly) {
        this.ReadOnly = isReadOnly;
    }

    public void setRegEx(String regEx) {
        this.RegEx = regEx;
    }

    public void setType(AdditionalFieldType type) {
        this.Type = type;
    }

    /**
     * Unset members print as the word null, so a log line shows which rules were never given; the
     * printed order differs from the field order.
     */
    @Override
    public String toString() {
        return "FieldInfo: [Label: " + Label + ", Length: " + Length + ", IsRequired: " + IsRequired + ", IsCapitalLetters: " + IsCapitalLetters + ", IsLettersOnly: " + IsLettersOnly + ", Type: " + Type + ", ReadOnly: " + ReadOnly + ", MinValue: " + MinValue + ", MaxValue: " + MaxValue + ", RegEx: " + RegEx + "]";
    }
}
