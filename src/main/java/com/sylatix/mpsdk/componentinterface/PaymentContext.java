package com.sylatix.mpsdk.componentinterface;

/**
 * The channel a payment runs on.
 */
public enum PaymentContext {
    CONTACTLESS,
    DSRP,
    QRC
}
