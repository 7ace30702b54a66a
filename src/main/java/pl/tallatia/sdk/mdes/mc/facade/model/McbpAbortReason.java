package pl.tallatia.sdk.mdes.mc.facade.model;

/**
 * Why the payment SDK aborted a transaction; the app maps each value to its TransactionAbortReason.
 */
public enum McbpAbortReason {
    WALLET_CANCEL_REQUEST,
    CARD_ERROR,
    TERMINAL_ERROR,
    NO_TRANSACTION_CREDENTIALS,
    NO_CARDS,
    CONNECTION_LOST
}
