/*
 * Extends the custom step base with buttons, a loader URL, a timeout and a list of verifications.
 * Arrays are kept by reference, and every value is null until it is set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class VerificationStepDefinition extends CustomStepDefinitionBase {
    private StepButton[] Buttons;
    private String LoaderUrl;
    /**
     * Boxed Integer: null when unset, and it throws NullPointerException if unboxed then.
     */
    private Integer TimeoutInSeconds;
    private Verification[] Verifications;

    public StepButton[] getButtons() {
        return Buttons;
    }

    public String getLoaderUrl() {
        return LoaderUrl;
    }

    public Integer getTimeoutInSeconds() {
        return TimeoutInSeconds;
    }

    public Verification[] getVerifications() {
        return Verifications;
    }

    public void setButtons( StepButton[] value ) {
        this.Buttons = value;
    }

    public void setLoaderUrl( String value ) {
        this.LoaderUrl = value;
    }

    public void setTimeoutInSeconds( Integer value ) {
        this.TimeoutInSeconds = value;
    }

    public void setVerifications( Verification[] value ) {
        this.Verifications = value;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element's toString, or null for an unset array; the base
        // description follows in brackets.
        return "VerificationStepDefinition: [Buttons: " + Arrays.toString( Buttons ) + ", LoaderUrl: " + LoaderUrl + ", TimeoutInSeconds: " + TimeoutInSeconds + ", Verifications: " + Arrays.toString( Verifications ) + ", [" + super.toString() + "]]";
    }
}
