/*
 * Carries a single Allow decision as a Boolean, so a request can hold true, false or null when
 * unset.
 */
package com.zennotor.vcc.android.rest;

public class MivoZaPermissionDecisionRequest {
    private Boolean Allow;

    public Boolean getAllow() {
        return Allow;
    }

    public void setAllow(Boolean allow) {
        this.Allow = allow;
    }

    @Override
    public String toString() {
        return "MivoZaPermissionDecisionRequest: [" +
                "Allow: " + this.Allow + "]";
    }
}
