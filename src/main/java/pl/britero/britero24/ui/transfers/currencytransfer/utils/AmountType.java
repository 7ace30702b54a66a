/*
 * Marks an amount as the sent or the received side.
 */
package pl.britero.britero24.ui.transfers.currencytransfer.utils;

public enum  AmountType {
    AMOUNT_SEND,
    AMOUNT_RECIVED
}
