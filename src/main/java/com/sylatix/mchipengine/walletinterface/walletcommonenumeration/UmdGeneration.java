package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * How the payment engine generates UMD data (chip ChipDataFactory, CvmDataFactory and
 * PaymentDataFactory map the card's setting onto it).
 */
public enum UmdGeneration {
    ALWAYS_GENERATE_VALID_UMD,
    ALWAYS_GENERATE_RANDOM_UMD,
    GENERATE_VALID_UMD_ON_CDCVM
}
