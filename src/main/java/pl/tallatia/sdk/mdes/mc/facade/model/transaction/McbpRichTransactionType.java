/*
 * Eight transaction types, in the same order as the contactless enum.
 */
package pl.tallatia.sdk.mdes.mc.facade.model.transaction;

public enum McbpRichTransactionType {
    PURCHASE, REFUND, CASH, TRANSIT, PURCHASE_WITH_CASHBACK, WITHDRAWAL, ATM_CONTACTLESS, UNKNOWN
}
