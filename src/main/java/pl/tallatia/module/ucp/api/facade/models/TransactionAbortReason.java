package pl.tallatia.module.ucp.api.facade.models;

/**
 * Reason for transaction abort
 *
 */
public enum TransactionAbortReason {
    /**
     * user interaction - clicking "cancel" on transaction screen.
     */
    WALLET_CANCEL_REQUEST,
    /**
     * Card EMV errors.
     */
    CARD_ERROR,
    /**
     * Terminal errors. For example, invalid amount, PED invalid state - multiple.
     */
    TERMINAL_ERROR,
    /**
     * No action within timeout overall for internal transaction flow. Possible reasons: CAT-2, Wallet SDK
     * Bluetooth LE OR wifi PaaS connection does not work on terminal i.e. not acquiring or pass
     * trough the payment request, not possible to communicate between Client App and Wallet SDK,
     * weak WiFi signal strength.
     * <p>
     * Not used.
     *
     * @deprecated
     */
    @Deprecated
    TERMINAL_INACTIVITY_TIMEOUT,
    /**
     * No credentials found for selected card
     */
    NO_TRANSACTION_CREDENTIALS,
    /**
     * No cards stored in database(wallet)
     * Last resort.
     */
    NO_CARDS,
    /**
     * WSDK connection lost
     */
    CONNECTION_LOST
}
