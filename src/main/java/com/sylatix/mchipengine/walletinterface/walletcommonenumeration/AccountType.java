package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * Account type of a card as the payment engine takes it (chip PaymentProfileFactory maps the
 * wallet's CardAccountType onto it).
 */
public enum AccountType {
    CREDIT,
    DEBIT,
    UNKNOWN
}
