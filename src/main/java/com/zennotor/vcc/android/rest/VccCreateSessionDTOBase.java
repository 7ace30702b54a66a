/*
 * Holds the shared fields for creating a session: init parameters, a client IP address, a version,
 * client technical information, a list of unsupported features and an interaction token. The Html,
 * Mobile and plain session DTOs shown here extend it without adding fields and reuse these
 * accessors and toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class VccCreateSessionDTOBase {
    private String InitParams;
    private String ClientIpAddress;
    private String Version;
    private ClientTechInformation ClientTechInformation;
    /**
     * Kept by reference: the getter returns the stored array and the setter keeps the caller's
     * array, with no copy in either direction.
     */
    private ClientFeature[] UnsupportedFeatures;
    private String InteractionToken;

    public String getClientIpAddress() {
        return ClientIpAddress;
    }

    /**
     * The qualified name refers to the class ClientTechInformation, whose simple name the field
     * also uses.
     */
    public com.zennotor.vcc.android.rest.ClientTechInformation getClientTechInformation() {
        return ClientTechInformation;
    }

    public String getInitParams() {
        return InitParams;
    }

    public String getInteractionToken() {
        return InteractionToken;
    }

    public ClientFeature[] getUnsupportedFeatures() {
        return UnsupportedFeatures;
    }

    public String getVersion() {
        return Version;
    }

    public void setClientIpAddress( String value ) {
        this.ClientIpAddress = value;
    }

    public void setClientTechInformation( com.zennotor.vcc.android.rest.ClientTechInformation value ) {
        this.ClientTechInformation = value;
    }

    public void setInitParams( String value ) {
        this.InitParams = value;
    }

    public void setInteractionToken( String value ) {
        this.InteractionToken = value;
    }

    public void setUnsupportedFeatures( ClientFeature[] value ) {
        this.UnsupportedFeatures = value;
    }

    public void setVersion( String value ) {
        this.Version = value;
    }

    @Override
    public String toString() {
        // Arrays.toString lists each feature, or prints null when the array is unset.
        return "VccCreateSessionDTOBase: [InitParams: " + InitParams + ", ClientIpAddress: " + ClientIpAddress + ", Version: " + Version + ", ClientTechInformation: " + ClientTechInformation + ", UnsupportedFeatures: " + Arrays.toString( UnsupportedFeatures ) + ", InteractionToken: " + InteractionToken + "]";
    }
}
