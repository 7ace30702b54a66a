/*
 * Four payment contexts, with UNKNOWN first so that its ordinal is zero.
 */
package pl.tallatia.sdk.mdes.mc.facade.model;

/**
 * Payment context
 *
 */
public enum McbpPaymentContext {
    UNKNOWN, CONTACTLESS, DSRP, QRC
}
