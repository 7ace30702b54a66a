package com.sylatix.mpsdk.componentinterface;

/**
 * When a card asks for consumer device CVM: on every transaction, as a plain card would, or not
 * known for the payment context.
 */
public enum CardCvmModel {
    CDCVM_ALWAYS,
    CARD_LIKE,
    UNKNOWN
}
