/*
 * Plain eight-constant enum of rich transaction types; constants carry no fields.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless;

public enum ContactlessRichTransactionType {
    PURCHASE, REFUND, CASH, TRANSIT, PURCHASE_WITH_CASHBACK, WITHDRAWAL, ATM_CONTACTLESS, UNKNOWN
}
