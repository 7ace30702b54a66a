package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * UCAF version of remote (DSRP) payments as the payment engine takes it.
 */
public enum UcafVersion {
    V0,
    V0_PLUS
}
