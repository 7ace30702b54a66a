/*
 * Abstract base with no fields; subclasses inherit this fixed toString text unless they override
 * it.
 */
package com.zennotor.vcc.android.rest;

public abstract class KnowYourCustomerStepCompletedDataBase {
    @Override
    public String toString() {
        return "KnowYourCustomerStepCompletedDataBase: []";
    }
}
