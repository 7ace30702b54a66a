package com.sylatix.mpsdk.componentinterface;

/**
 * How the cardholder is verified: a mobile PIN or a CDCVM verified on the device.
 */
public enum CardholderValidator {
    MOBILE_PIN,
    LOCALLY_VERIFIED_CDCVM
}
