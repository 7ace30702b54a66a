package com.sylatix.mpsdk.componentinterface;

/**
 * UCAF version of a card's remote (DSRP) payments.
 */
public enum CardUcafVersion {
    V0,
    V0_PLUS
}
