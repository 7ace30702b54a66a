package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * Product type of a card as the payment engine takes it (chip PaymentProfileFactory maps the
 * wallet's CardProductType onto it).
 */
public enum ProductType {
    COMMERCIAL,
    CREDIT,
    DEBIT,
    PREPAID,
    UNKNOWN
}
