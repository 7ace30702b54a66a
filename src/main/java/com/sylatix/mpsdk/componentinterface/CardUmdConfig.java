package com.sylatix.mpsdk.componentinterface;

/**
 * How a card generates its unpredictable-number MAC data (UMD): always valid, always random, or
 * valid only after consumer device CVM.
 */
public enum CardUmdConfig {
    ALWAYS_GENERATE_VALID_UMD,
    ALWAYS_GENERATE_RANDOM_UMD,
    GENERATE_VALID_UMD_ON_CDCVM
}
