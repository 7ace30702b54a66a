/*
 * Carries one boxed Boolean confirmation flag that may be true, false or null when never set, so
 * callers must not unbox it blindly.
 */
package com.zennotor.vcc.android.rest;

public class CrossButtonCloseDto {
    private Boolean IsConfirmed;

    /**
     * returns IsConfirmed
     */

    public Boolean getIsConfirmed() {
        return this.IsConfirmed;
    }

    /**
     * set the IsConfirmed to the given value
     */

    public void setIsConfirmed(Boolean IsConfirmed) {
        this.IsConfirmed = IsConfirmed;
    }

    @Override
    public String toString() {
        return "CrossButtonCloseDto: [IsConfirmed: " + IsConfirmed + "]";
    }
}
