/*
 * Carries one Boolean permission flag that can be null, true or false; unboxing it into a boolean
 * while it is still null throws NullPointerException.
 */
package com.zennotor.vcc.android.rest;

public class MivoZaPermissionDTO {
    private Boolean IsPermissionGranted;

    public Boolean getIsPermissionGranted() {
        return IsPermissionGranted;
    }

    public void setIsPermissionGranted(Boolean IsPermissionGranted) {
        this.IsPermissionGranted = IsPermissionGranted;
    }

    @Override
    public String toString() {
        return "MivoZaPermissionDTO: [" +
                "IsPermissionGranted: " + this.IsPermissionGranted + "]";
    }
}
