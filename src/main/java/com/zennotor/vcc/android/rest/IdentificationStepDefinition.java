/*
 * Describes an identity-verification step: the engine that runs it, a loader URL, field type info,
 * verification entries and a timeout, added to the custom step base fields. Setters store
 * references as passed, so the arrays stay shared with the caller, and getters return those same
 * arrays.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class IdentificationStepDefinition extends CustomStepDefinitionBase{

    private IdentificationEngine IdentityVerificationEngine;
    private String LoaderUrl;
    private FieldInfo[] FieldTypesInfo;
    private Verification[] Verifications;
    /**
     * This is a boxed Integer, so it is null when no timeout was given; unboxing it then throws
     * NullPointerException.
     */
    private Integer TimeoutInSeconds;

    public FieldInfo[] getFieldTypesInfo() {
        return FieldTypesInfo;
    }

    public IdentificationEngine getIdentityVerificationEngine() {
        return IdentityVerificationEngine;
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

    public void setFieldTypesInfo(FieldInfo[] fieldTypesInfo) {
        FieldTypesInfo = fieldTypesInfo;
    }

    public void setIdentityVerificationEngine(IdentificationEngine identityVerificationEngine) {
        IdentityVerificationEngine = identityVerificationEngine;
    }

    public void setLoaderUrl(String loaderUrl) {
        LoaderUrl = loaderUrl;
    }

    public void setTimeoutInSeconds(Integer timeoutInSeconds) {
        TimeoutInSeconds = timeoutInSeconds;
    }

    public void setVerifications(Verification[] verifications) {
        Verifications = verifications;
    }

    @Override
    public String toString() {
        // Both arrays go through Arrays.toString, which prints each element's own toString and
        // prints "null" for an unset array.
        return "IdentificationStepDefinition: [IdentityVerificationEngine: " + IdentityVerificationEngine + ", LoaderUrl: " +
                LoaderUrl + ", FieldTypesInfo: " + Arrays.toString(FieldTypesInfo) + ", Verifications: " +
                Arrays.toString(Verifications) + ", TimeoutInSeconds: " + TimeoutInSeconds + ", [" + super.toString() + "]]";
    }

}
