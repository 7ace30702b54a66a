package com.sylatix.mpsdk.componentinterface;

/**
 * Product type of a card in the wallet settings.
 */
public enum CardProductType {
    COMMERCIAL,
    CREDIT,
    DEBIT,
    PREPAID,
    UNKNOWN
}
