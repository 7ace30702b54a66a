/*
 * Nine constants with no fields or methods; their declaration order fixes ordinal() and values(),
 * so inserting one shifts later ordinals.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * Why the payment engine gave its advice (AdviceRequest.getReasons()).
 */
public enum Reason {
    CONTEXT_NOT_MATCHING,
    CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM,
    CREDENTIALS_NOT_AVAILABLE,
    INSUFFICIENT_CDCVM,
    INSUFFICIENT_POI_AUTHENTICATION,
    MISSING_CDCVM,
    MISSING_CONSENT,
    TRANSACTION_CONDITIONS_NOT_ALLOWED,
    UNSUPPORTED_TRANSIT
}
