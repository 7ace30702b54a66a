/*
 * Holds a test name and its value as two strings, each null until set; toString prints both.
 */
package com.zennotor.vcc.android.rest;

public class VerificationValidationData {
    private String TestName;
    private String Value;

    public String getTestName() {
        return TestName;
    }

    public String getValue() {
        return Value;
    }

    public void setTestName( String value ) {
        this.TestName = value;
    }

    public void setValue( String value ) {
        this.Value = value;
    }

    @Override
    public String toString() {
        return "VerificationValidationData: [TestName: " + TestName + ", Value: " + Value + "]";
    }
}
