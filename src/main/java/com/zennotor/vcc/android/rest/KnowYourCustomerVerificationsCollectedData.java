/*
 * Groups verification entries in one array that is stored and returned by reference, without
 * copying. toString prints each entry through its own toString, or "null" when the array is unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerVerificationsCollectedData {
    private KnowYourCustomerVerificationDto[] Verifications;

    public KnowYourCustomerVerificationDto[] getVerifications() {
        return Verifications;
    }

    public void setVerifications(KnowYourCustomerVerificationDto[] verifications) {
        this.Verifications = verifications;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerVerificationsCollectedData: [Verifications: " + Arrays.toString(Verifications) + "]";
    }
}
