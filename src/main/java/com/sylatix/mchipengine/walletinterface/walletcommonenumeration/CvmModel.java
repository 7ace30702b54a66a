package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * When the payment engine asks for consumer device CVM (chip ChipDataFactory and CvmDataFactory map
 * the card's model onto it).
 */
public enum CvmModel {
    CDCVM_ALWAYS,
    CARD_LIKE,
    FLEXIBLE_CDCVM
}
