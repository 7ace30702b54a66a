package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * Low- or high-value range of a contactless transaction (the constants the CVM rules compare).
 */
public enum TransactionRange {
    LOW_VALUE,
    HIGH_VALUE
}
