package com.sylatix.mpsdk.componentinterface;

/**
 * Account type of a card in the wallet settings.
 */
public enum CardAccountType {
    CREDIT,
    DEBIT,
    UNKNOWN
}
